/*
 * Shows the volumes of a packing list received from RomaneioActivity, marks them as checked as
 * their barcodes are scanned, then saves the result. initialize reads the ConferenciaPackingDTO
 * from the intent, stamps the logged-in company into it and lists its volumes. Each text watcher
 * event sends the field's barcode for validation, and a validated volume's state is set to "C" in
 * that same DTO before the list is rebuilt. actionSend asks for confirmation, posts the whole DTO
 * and, on success, returns to a new RomaneioActivity carrying the suggestion id. Cancel and back
 * both ask before leaving through the base class's back handling.
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist;

import android.antara.systemhaus.com.android_confirmation_volumes_packinglist.R;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.LazyCall;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;
import antara.systemhaus.com.base.util.UsuarioSession;

import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.ConferenciaPackingDTO;
import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.ConferenciaVolumePackingDTO;
import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.ItemViewAdapter;
import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.SaldoVolumeValidateDTO;
import com.belrifen.antara.android.confirmation_volumes_packinglist.repository.RomaneioWebService;
import com.belrifen.antara.android.confirmation_volumes_packinglist.util.ActionFunction;
import com.belrifen.antara.android.confirmation_volumes_packinglist.util.TextWatcherMethodUtil;

import java.util.ArrayList;
import java.util.List;

public class VolumeScanActivity extends ActionBarActivity {

    private EditText tfVolume;
    /**
     * State shared by every method: the list, each validation request and the save all read it,
     * and successful scans change its volumes in place.
     */
    private ConferenciaPackingDTO conferenciaVolumeRomaneioListDTO;
    @Override
    protected void initialize() {
        tfVolume = findViewById(R.id.tfVolumeScan);
        ((TextView) findViewById(R.id.tfUsuarioStamp)).setText(UsuarioSession.getInstance().getUserName());
        ListView view = findViewById(R.id.list_item_view);
        View header = ListView.inflate(this, R.layout.header_list_item_view, null);
        // The header is not selectable, so it takes no taps.
        view.addHeaderView(header, null, false);

        // The activity must be started with this extra, because the next line uses the DTO
        // directly.
        conferenciaVolumeRomaneioListDTO = (ConferenciaPackingDTO) getIntent()
                .getSerializableExtra(RomaneioActivity.CONFERENCIA_VOLUME_ROMANEIO_INTENT_KEY);
        // Setting the company here makes the DTO posted by actionSend carry the current company.
        conferenciaVolumeRomaneioListDTO.setCdEmpresa(UsuarioSession.getInstance().getCdEmpresaLogada());
        refreshList();
        assignListeners();
    }

    private void assignListeners() {
        // Each time the watcher fires, a validation request is sent. The barcode is read from the
        // field, not from the text the watcher passes on.
        TextWatcherMethodUtil watcher = new TextWatcherMethodUtil(tfVolume, checkVolume());
        tfVolume.addTextChangedListener(watcher);
    }

    private ActionFunction checkVolume(){
        return new ActionFunction() {
            @Override
            public void execute(String textRead) {
                actionScanVolume();
            }
        };
    }
    private void refreshList() {
        // Falls back to an empty list when there is no DTO; a new adapter is built on each call,
        // so each refresh redraws the whole list.
        List<ConferenciaVolumePackingDTO> conferenciaVolumeList = conferenciaVolumeRomaneioListDTO != null? conferenciaVolumeRomaneioListDTO.getVolumesDTO() : new ArrayList<ConferenciaVolumePackingDTO>();
        ItemViewAdapter adapter = new ItemViewAdapter(this, conferenciaVolumeList, getBaseContext());
        ((ListView) findViewById(R.id.list_item_view)).setAdapter(adapter);
    }

    /**
     * Builds the validation request from the field text, the logged-in company, the packing list
     * id and the suggestion id; after success or error the field is emptied so the next scan
     * starts blank.
     */
    public void actionScanVolume() {
        final SaldoVolumeValidateDTO validate = new SaldoVolumeValidateDTO();
        validate.setTxVolumeBarcode(tfVolume.getText().toString());
        validate.setCdEmpresa(UsuarioSession.getInstance().getCdEmpresaLogada());
        validate.setIdRomaneio(conferenciaVolumeRomaneioListDTO.getIdRomaneio());
        validate.setIdSugestaoOperacaoEstoque(conferenciaVolumeRomaneioListDTO.getIdSugestaoOperacaoEstoque());

        getRequestManager().lazyCall(
                ServiceFactory
                        .get(BaseUrlProvider.get(this))
                        .create(RomaneioWebService.class).validaSaldoVolume(validate))
                        .onResponse(new  LazyCall.Consumer<RequestResult<SaldoVolumeValidateDTO>>() {
                            @Override
                            public void accept(RequestResult<SaldoVolumeValidateDTO> result) {
                                SaldoVolumeValidateDTO value = result.getResult();
                                // Volumes are matched by the id the server returns, and each match
                                // is set to "C". A volume already at "C" raises the
                                // already-checked notice but is set again, so a repeat scan
                                // changes nothing else; if no volume matches, nothing is marked
                                // though the field is still cleared.
                                for(ConferenciaVolumePackingDTO volume : conferenciaVolumeRomaneioListDTO.getVolumesDTO()) {
                                    if(volume.getIdVolume().equals(value.getIdVolume())) {
                                        if("C".equals(volume.getDmSituacao())) {
                                            processNotification(getResources().getText(antara.systemhaus.com.base.R.string.ESTE_VOLUME_JA_FOI_CONFERIDO).toString());
                                        }
                                        volume.setDmSituacao("C");
                                    }
                                }
                                tfVolume.setText("");
                                refreshList();
                            }
                        }).onError(new LazyCall.Consumer<String>() {
                            @Override
                            public void accept(String responseResult) {
                                processNotification(responseResult);
                                tfVolume.setText("");
                            }
                        }).execute();
    }

    /**
     * Button handler; with a DTO present it asks first, and the save runs only when the user
     * answers yes.
     */
    public void actionSend(View view) {
        if(conferenciaVolumeRomaneioListDTO != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle(antara.systemhaus.com.base.R.string.SALVAR);
            dialogBuilder.setMessage(antara.systemhaus.com.base.R.string.VOCE_TEM_CERTEZA_QUE_DESEJA_FINALIZAR_ESTE_REGISTRO)
                    .setCancelable(false)
                    .setPositiveButton(antara.systemhaus.com.base.R.string.SIM, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            actionSend();
                        }
                    }).setNegativeButton(antara.systemhaus.com.base.R.string.NAO, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = dialogBuilder.create();
            alert.show();
        }
    }

    /**
     * Posts the whole DTO with its "C" marks. On success it shows a toast and opens a new
     * RomaneioActivity with the same suggestion id for the next packing list; on error the screen
     * stays with its marks kept and only the field is cleared.
     */
    public void actionSend() {
        getRequestManager().lazyCall(
                ServiceFactory
                        .get(BaseUrlProvider.get(this))
                        .create(RomaneioWebService.class).salvar(conferenciaVolumeRomaneioListDTO))
                        .onResponse(new LazyCall.Consumer<RequestResult<ConferenciaPackingDTO>>() {
                            @Override
                            public void accept(RequestResult<ConferenciaPackingDTO> conferencia) {
                                Toast.makeText(getBaseContext(), antara.systemhaus.com.base.R.string.REGISTRO_SALVO_COM_SUCESSO, Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(VolumeScanActivity.this, RomaneioActivity.class);
                                intent.putExtra(SugestaoOperacaoList.SUGESTAO_OPERACAO_ESTOQUE_ID, conferenciaVolumeRomaneioListDTO.getIdSugestaoOperacaoEstoque());
                                // finish is called before startActivity, so this scan screen is
                                // not left in the back stack.
                                finish();
                                startActivity(intent);
                            }
                        }).onError(new LazyCall.Consumer<String>() {
                            @Override
                            public void accept(String responseResult) {
                                processNotification(responseResult);
                                tfVolume.setText("");
                            }
                        }).execute();
    }

    /**
     * Cancel asks for confirmation; yes leaves through clearForm, which ends the screen without
     * saving any marks.
     */
    public void actionClear(View view) {
        if(conferenciaVolumeRomaneioListDTO !=null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle(R.string.CANCELAR);
            dialogBuilder.setMessage(antara.systemhaus.com.base.R.string.VOCE_TEM_CERTEZA_QUE_DESEJA_CANCELAR_ESTE_REGISTRO)
                    .setCancelable(false)
                    .setPositiveButton(antara.systemhaus.com.base.R.string.SIM, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            clearForm();
                        }
                    }).setNegativeButton(antara.systemhaus.com.base.R.string.NAO, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = dialogBuilder.create();
            alert.show();
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(R.string.CANCELAR);
        dialogBuilder.setMessage(antara.systemhaus.com.base.R.string.VOCE_TEM_CERTEZA_QUE_DESEJA_CANCELAR_ESTE_REGISTRO)
                .setCancelable(false)
                .setPositiveButton(antara.systemhaus.com.base.R.string.SIM, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                         // Calls the base class's back handling directly, because calling this
                         // class's onBackPressed would open the same dialog again.
                         VolumeScanActivity.super.onBackPressed();
                    }
                }).setNegativeButton(antara.systemhaus.com.base.R.string.NAO, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                });
        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }

    private void clearForm() {
        // Goes straight to the base class's back handling, skipping the confirmation dialog in
        // this class's onBackPressed, since the user has already confirmed.
        super.onBackPressed();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_volume_scan;
    }

    @Override
    public boolean popNotification() {
        return true;
    }
}
