/*
 * Lists DepartmentPV records, one item_department_pv row each, with PV, start date, end date and
 * FromChildCode shown as text. getView either reuses a recycled row's holder from its tag or
 * inflates a new row and binds a holder with ButterKnife. It then copies the four values from the
 * record at that position.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.bean.DepartmentPV;

import java.util.List;

public class DepartmentPVAdapter extends BaseAdapter<DepartmentPV> {

    public DepartmentPVAdapter(Context context, List<DepartmentPV> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_department_pv, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DepartmentPV item = getItem(position);
        // Each value is set exactly as its getter returns it, with no formatting.
        viewHolder.PV.setText(item.getPV());
        viewHolder.StartDate.setText(item.getStartDate());
        viewHolder.EndDate.setText(item.getEndDate());
        viewHolder.FromChildCode.setText(item.getFromChildCode());
        // Storing the holder as the tag is what lets the else branch above recover it when this
        // row is recycled.
        convertView.setTag(viewHolder);
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * As a non-static inner class, each holder keeps a reference to the adapter that created it.
     */
    class ViewHolder {
        @Bind(R.id.PV)
        TextView PV;
        @Bind(R.id.StartDate)
        TextView StartDate;
        @Bind(R.id.EndDate)
        TextView EndDate;
        @Bind(R.id.FromChildCode)
        TextView FromChildCode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
