/*
 * Looks up a packing list by the code entered in the number field, shows its client and issue
 * date, then fetches its unchecked volumes and opens the scanning screen. When the number field's
 * text watcher fires, searchRomaneio builds romaneioRequestDTO and calls
 * actionSendRomaneioRequest. The response is stored in romaneioResultDTO, and refreshFields
 * redraws the screen from that field. Confirming with a loaded result calls
 * getVolumesNaoConferidos, which passes the volumes and the stock operation suggestion id received
 * from the previous screen on to VolumeScanActivity. Clearing resets both DTOs; back clears a
 * loaded result or, with none loaded, logs the user out.
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist;

import android.antara.systemhaus.com.android_confirmation_volumes_packinglist.R;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.LazyCall;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;
import antara.systemhaus.com.base.util.UsuarioSession;

import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.ConferenciaPackingDTO;
import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.RomaneioRequestDTO;
import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.RomaneioResultDTO;
import com.belrifen.antara.android.confirmation_volumes_packinglist.repository.RomaneioWebService;
import com.belrifen.antara.android.confirmation_volumes_packinglist.util.ActionFunction;
import com.belrifen.antara.android.confirmation_volumes_packinglist.util.TextWatcherMethodUtil;

public class RomaneioActivity extends ActionBarActivity {

    /**
     * Intent extra key under which getVolumesNaoConferidos hands the ConferenciaPackingDTO to
     * VolumeScanActivity, which reads it back with the same key.
     */
    protected static final String CONFERENCIA_VOLUME_ROMANEIO_INTENT_KEY = "CONFERENCIA_VOLUME_ROMANEIO_INTENT_KEY";
    private EditText tfNrRomaneio;
    private TextView tvNmCliente;
    private TextView tvDtEmissao;
    private Button btnConfirm;
    private Button btnCancelar;
    /**
     * Request sent by actionSendRomaneioRequest; it is replaced with a new instance before each
     * lookup, each confirm and each clear rather than edited in place.
     */
    private RomaneioRequestDTO romaneioRequestDTO;
    /**
     * Last lookup result; null means nothing is loaded, and refreshFields, actionConfirmar and
     * onBackPressed all branch on that.
     */
    private RomaneioResultDTO romaneioResultDTO;

    @Override
    protected void initialize() {
        // configureFields must run first, because refreshFields and assignListeners use the views
        // it looks up.
        configureFields();
        // romaneioResultDTO is still null here, so the screen starts with empty client and date
        // labels, both buttons disabled and the number field editable.
        refreshFields();
        assignListeners();
        romaneioRequestDTO = new RomaneioRequestDTO();
    }

    private void configureFields() {
        tfNrRomaneio = findViewById(R.id.tfNrRomaneio);
        tvNmCliente = findViewById(R.id.tvNmCliente);
        tvDtEmissao = findViewById(R.id.tvDtEmissao);
        btnConfirm = findViewById(R.id.button_confirm);
        btnCancelar = findViewById(R.id.button_cancelar);
        // Both buttons start disabled; refreshFields enables them once a result is loaded.
        btnConfirm.setEnabled(false);
        btnCancelar.setEnabled(false);
        ((TextView) findViewById(R.id.tfUsuarioStamp)).setText(UsuarioSession.getInstance().getUserName());
    }

    private void assignListeners() {
        TextWatcherMethodUtil watcher = new TextWatcherMethodUtil(tfNrRomaneio,searchRomaneio());
        tfNrRomaneio.addTextChangedListener(watcher);
    }

    private ActionFunction searchRomaneio() {
        return new ActionFunction() {
            @Override
            public void execute(String textRead) {
                // Each lookup starts a fresh request, so an id or number from an unknown earlier
                // lookup is not sent along.
                romaneioRequestDTO = new RomaneioRequestDTO();
                try {
                    // "PL"-prefixed codes carry the packing list id instead of its number
                    if(textRead.startsWith("PL")) {
                        // The prefix is checked on textRead, but the id is taken from the field text
                        // with every "PL" removed. For example, "PL123" gives id 123.
                        String packingListReplace = tfNrRomaneio.getText().toString().replace("PL", "");
                        romaneioRequestDTO.setIdRomaneio(Integer.valueOf(packingListReplace));
                    } else {
                        // A plain code is taken as the packing list number, which is sent together
                        // with the logged-in company, e.g. "123" sends number 123 with the current
                        // company code.
                        romaneioRequestDTO.setNrRomaneio(Integer.valueOf(textRead));
                        romaneioRequestDTO.setCdEmpresa(UsuarioSession.getInstance().getCdEmpresaLogada());
                    }
                } catch (NumberFormatException e) {
                    // A code that is not a whole number is reported and not sent.
                    processNotification(getString(R.string.NR_ROMANEIO_INVALIDO));
                    return;
                }
                // Reached only when the code parsed, so an invalid code sends nothing.
                actionSendRomaneioRequest();
            }
        };
    }

    public void actionSendRomaneioRequest() {
        // On success the result replaces romaneioResultDTO and refreshFields writes the loaded
        // number back into the field and locks it; on error only a notification is shown and any
        // earlier result stays as it was.
        getRequestManager().lazyCall(
                    ServiceFactory
                        .get(BaseUrlProvider.get(this)).create(RomaneioWebService.class).get(romaneioRequestDTO))
                    .onResponse(new LazyCall.Consumer<RequestResult<RomaneioResultDTO>>() {
                        @Override
                        public void accept(RequestResult<RomaneioResultDTO> value) {
                            romaneioResultDTO = value.getResult();
                            refreshFields();
                        }
                    }).onError(new LazyCall.Consumer<String>() {
                        @Override
                        public void accept(String msg) {
                            processNotification(msg);
                        }
                    }).execute();
    }

    /**
     * Fetches the volumes not yet checked for the given request and opens VolumeScanActivity with
     * them; on error it notifies and falls back to the empty lookup state through actionClear.
     */
    public void getVolumesNaoConferidos(RomaneioRequestDTO romaneio){
        getRequestManager().lazyCall(
                ServiceFactory
                        .get(BaseUrlProvider.get(this)).create(RomaneioWebService.class).getVolumesNaoConferidos(romaneio))
                .onResponse(new LazyCall.Consumer<RequestResult<ConferenciaPackingDTO>>() {
                    @Override
                    public void accept(RequestResult<ConferenciaPackingDTO> value) {
                        ConferenciaPackingDTO conferenciaRomaneio = value.getResult();
                        Intent intent = new Intent(RomaneioActivity.this, VolumeScanActivity.class);
                        conferenciaRomaneio.setUsuarioStamp(UsuarioSession.getInstance().getUserName());
                        // The suggestion id is read from the intent that started this activity,
                        // put there by SugestaoOperacaoList or by VolumeScanActivity after a save,
                        // and copied into the DTO so the scan screen can send it with each
                        // validation.
                        Integer idSugestaoOperacaoEstoque = (Integer) getIntent().getSerializableExtra(SugestaoOperacaoList.SUGESTAO_OPERACAO_ESTOQUE_ID);
                        conferenciaRomaneio.setIdSugestaoOperacaoEstoque(idSugestaoOperacaoEstoque);
                        intent.putExtra(RomaneioActivity.CONFERENCIA_VOLUME_ROMANEIO_INTENT_KEY, conferenciaRomaneio);
                        startActivity(intent);
                    }
                }).onError(new LazyCall.Consumer<String>() {
                    @Override
                    public void accept(String msg) {
                        processNotification(msg);
                        actionClear();
                     }
                }).execute();
    }

    /**
     * Button handler. With a loaded result it builds a new request from the loaded id and the
     * logged-in company, not from the typed code; with none loaded it repeats the lookup with the
     * current request.
     */
    public void actionConfirmar(View view) {
        if(romaneioResultDTO != null) {
            romaneioRequestDTO = new RomaneioRequestDTO();
            romaneioRequestDTO.setIdRomaneio(romaneioResultDTO.getIdRomaneio());
            romaneioRequestDTO.setCdEmpresa(UsuarioSession.getInstance().getCdEmpresaLogada());
            getVolumesNaoConferidos(romaneioRequestDTO);
        } else {
            actionSendRomaneioRequest();
        }
    }

    public void actionClear(View view) {
        actionClear();
    }

    /**
     * The field is emptied before refreshFields runs, so the emptying inside refreshFields finds
     * nothing to do.
     */
    private void actionClear() {
        romaneioResultDTO = null;
        romaneioRequestDTO = new RomaneioRequestDTO();
        tfNrRomaneio.setText("");
        refreshFields();
    }

    private void refreshFields() {
        if(romaneioResultDTO == null) {
            tvNmCliente.setText( getResources().getText(antara.systemhaus.com.base.R.string.CLIENTE) + ": " );
            tvDtEmissao.setText( getResources().getText(antara.systemhaus.com.base.R.string.EMISSAO) + ": " );

            // Sets the text only when the field is not already empty.
            if(!"".equals(tfNrRomaneio.getText().toString())) {
                tfNrRomaneio.setText("");
            }
        } else {
            tfNrRomaneio.setText(String.valueOf(romaneioResultDTO.getNrRomaneio()));
            tvNmCliente.setText(getResources().getText(antara.systemhaus.com.base.R.string.CLIENTE)+ ": " + romaneioResultDTO.getNmFantasiaCliente());
            tvDtEmissao.setText(getResources().getText(antara.systemhaus.com.base.R.string.EMISSAO) + ": " + romaneioResultDTO.getDtEmissaoFormatted());
        }
        // A loaded result enables both buttons and locks the number field; with none loaded it is
        // the reverse, so a new code cannot be entered over a loaded packing list until it is
        // cleared.
        btnConfirm.setEnabled(romaneioResultDTO != null);
        btnCancelar.setEnabled(romaneioResultDTO != null);
        tfNrRomaneio.setEnabled(romaneioResultDTO == null);
    }

    @Override
    public void onBackPressed() {
        // Back with a loaded result only clears it; back on an empty screen logs out.
        if(romaneioResultDTO != null) {
            actionClear(null);
        } else {
            logoff();
        }
    }

    private void logoff() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes any activities above an existing MainActivity in the task, so back from
        // there does not return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The session is logged out before MainActivity is started.
        UsuarioSession.getInstance().logOut();
        startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_romaneio;
    }
}
