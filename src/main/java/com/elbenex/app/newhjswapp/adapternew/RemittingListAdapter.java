/*
 * Adapts a list of Remittings for a BaseAdapter-backed list, showing each remittance's code,
 * amount with a ¥ prefix, formatted creation time and status. getView reuses a passed-in row
 * together with the ViewHolder kept in its tag. It inflates a new row and binds a holder through
 * ButterKnife only when no row is passed in.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.newhjswapp.beannew.Remittings;

import java.util.List;

public class RemittingListAdapter extends BaseAdapter {
    private Context context;
    private List<Remittings> list;

    public RemittingListAdapter(Context context, List<Remittings> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Remittings getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The row is inflated against parent without attaching it, so the adapter view can add
            // it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_remitting_list, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Remittings remitting = list.get(position);

        holder.RemittingCode.setText(remitting.getRemittingCode());
        holder.RemittingAmount.setText("¥" + remitting.getRemittingAmount());
        holder.CreationTime.setText(DateHelper.DateFormatting(remitting.getCreationTime()));
        holder.Status.setText(remitting.getStatus());

        // Setting the tag on every call also covers the freshly inflated row, so a later reuse
        // finds its holder.
        convertView.setTag(holder);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.RemittingCode)
        TextView RemittingCode;
        @Bind(R.id.RemittingAmount)
        TextView RemittingAmount;
        @Bind(R.id.Status)
        TextView Status;
        @Bind(R.id.CreationTime)
        TextView CreationTime;

        ViewHolder(View view) {
            // Fills the annotated fields from view through the generated ViewBinder.
            ButterKnife.bind(this, view);
        }
    }
}
