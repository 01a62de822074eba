/*
 * Fills one list row per contract with its title, time and a coloured state: orange 待签约 for type
 * "0" and green 已签约 for any other value. Recycled rows are reused when the list supplies one.
 */
package com.example.tripggroup.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.tripggroup.travel.model.ContractModel;
import com.example.tripggroup1.R;

import java.util.List;

/**
 * 合同列表
 */
public class ContractAdapter extends ArrayAdapter<ContractModel> {

    private final int resourceId;

    public ContractAdapter(Context context, int resource, List<ContractModel> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContractModel model = getItem(position);
        // Reusing convertView avoids inflating a new row on each scroll, and inflating with attach
        // false lets the list add the row itself.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
        ((TextView) view.findViewById(R.id.tv_contract_title)).setText(model.getTitle());
        ((TextView) view.findViewById(R.id.tv_contract_time)).setText(model.getTime());
        TextView state = view.findViewById(R.id.tv_contract_state);
        // Any type other than "0", including null, counts as signed, because equals called on the
        // literal is null-safe.
        if ("0".equals(model.getType())) {
            state.setText("待签约");
            state.setTextColor(0xFFE65100);
        } else {
            state.setText("已签约");
            state.setTextColor(0xFF2E7D32);
        }
        return view;
    }
}
