/*
 * Binds a list of ConferenciaVolumePackingDTO items to list rows, inflating a row layout only when
 * the list has no recycled row to hand back. Each row's TextViews are looked up once, cached in a
 * ViewHolder stored as the row's tag, and reused on later calls. Each row shows the volume number,
 * both quantities and a SIM or NAO label from the item's situation, with a green background when
 * isConferido is true and white otherwise.
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist.domain;

import android.antara.systemhaus.com.android_confirmation_volumes_packinglist.R;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belrifen.antara.android.confirmation_volumes_packinglist.VolumeScanActivity;

import java.util.List;

public class ItemViewAdapter extends ArrayAdapter<ConferenciaVolumePackingDTO> {

    private List<ConferenciaVolumePackingDTO> dataSet;
    private VolumeScanActivity volumeScanActivity;
    Context mContext;

    // View lookup cache
    private static class ViewHolder {
        TextView tfVolume;
        TextView tfQtPrincipal;
        TextView tfQtGerencial;
        TextView tfSituacao;
        private int position;
    }

    /**
     * ArrayAdapter keeps the given list as its backing data, so getItem reads from it.
     */
    public ItemViewAdapter(VolumeScanActivity volumeScanActivity, List<ConferenciaVolumePackingDTO> dataSet, Context mContext) {
        super(mContext, R.layout.list_item_view, dataSet);
        this.volumeScanActivity = volumeScanActivity;
        this.dataSet = dataSet;
        this.mContext=mContext;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        ConferenciaVolumePackingDTO dto = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ItemViewAdapter.ViewHolder viewHolder; // view lookup cache stored in tag

        final View result;

        // A null convertView means there is no row to recycle; inflating with attachToRoot false
        // leaves adding the row to the list itself.
        if (convertView == null) {

            viewHolder = new ItemViewAdapter.ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.list_item_view, parent, false);
            viewHolder.tfVolume = convertView.findViewById(R.id.tfVolume);
            viewHolder.tfQtPrincipal = convertView.findViewById(R.id.tfQtPrincipal);
            viewHolder.tfQtGerencial = convertView.findViewById(R.id.tfQtGerencial);
            viewHolder.tfSituacao = convertView.findViewById(R.id.tfSituacao);
            result=convertView;

            convertView.setTag(viewHolder);
        } else {
            // A recycled row came from the branch above, so its tag holds the ViewHolder.
            viewHolder = (ItemViewAdapter.ViewHolder) convertView.getTag();
            result=convertView;
        }

        // These getters must return non-null values, since toString is called on each result.
        viewHolder.tfVolume.setText(dto.getNrVolume().toString());
        viewHolder.tfQtPrincipal.setText(dto.getQtPrincipal().toString());
        viewHolder.tfQtGerencial.setText(dto.getQtGerencial().toString());
        // setText with an int loads that string resource; only an exact "C" gives SIM, and a null
        // situation gives NAO.
        viewHolder.tfSituacao.setText("C".equals(dto.getDmSituacao())
                ? antara.systemhaus.com.base.R.string.SIM : antara.systemhaus.com.base.R.string.NAO);

        // Both colours are set so a recycled row does not keep the previous item's green.
        result.setBackgroundColor((dto.isConferido() ? Color.GREEN : Color.WHITE));


        // Return the completed view to render on screen
        return result;
    }

}
