/*
 * Shows image files from one folder in a grid, building each path as the folder, then "/", then
 * the file name. Tapping an image records that path and returns it as the imagePath extra with
 * result code 2. The hosting activity then finishes, so the path reaches whoever started it.
 */
package com.elbenex.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.elbenex.app.PinformationActivity;
import com.elbenex.app.R;
import com.elbenex.app.pictureUtils.CommonAdapter;
import com.elbenex.app.pictureUtils.ViewHolder;

import java.util.List;

public class GridAdapter extends CommonAdapter<String> {
    /**
     * Static, so the last chosen path is shared by every GridAdapter and stays readable after the
     * activity finishes.
     */
    public static String mSelectedImage="";

    private String mDirPath ;
    private Activity context;
    public GridAdapter(Activity context, List<String> mDatas, int itemLayoutId, String dirPath) {
        super(context, mDatas, itemLayoutId);
        mDirPath=dirPath;
        this.context=context;

    }
    @Override
    public void convert(ViewHolder helper,final String item) {

        //设置no_pic
        helper.setImageResource(R.id.id_item_image, R.drawable.pictures_no);
        //设置图片
        helper.setImageByUrl(R.id.id_item_image, mDirPath + "/" + item);

        final ImageView mImageView = helper.getView(R.id.id_item_image);
        // Clearing the colour filter removes any tint left on a recycled image view.
        mImageView.setColorFilter(null);
        mImageView.setOnClickListener(new View.OnClickListener()
        {


            @Override
            public void onClick(View v)
            {

                // With folder "a" and item "b.jpg" the path becomes "a/b.jpg".
                mSelectedImage=mDirPath + "/" + item;
                Intent intent=new Intent(context,PinformationActivity.class);
                intent.putExtra("imagePath",mSelectedImage);
                // The receiving activity has to check for result code 2 to pick up the path;
                // finishing the host activity hands control back to it.
                context.setResult(2,intent);
                context.finish();


            }
        });

    }
}
