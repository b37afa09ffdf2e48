/*
 * Loads the stock operation suggestions for the logged-in company and program, then opens
 * RomaneioActivity with the chosen suggestion's id. initialize sends the list request: with no
 * suggestions it shows a toast and stays, with exactly one it moves on at once, and with several
 * it fills the list view for the user to pick. The single-result path and item clicks both go
 * through startNextActivity, which puts the id under SUGESTAO_OPERACAO_ESTOQUE_ID. Back logs the
 * user out.
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist;

import android.antara.systemhaus.com.android_confirmation_volumes_packinglist.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.LazyCall;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;
import antara.systemhaus.com.base.util.ProgramaUtil;
import antara.systemhaus.com.base.util.UsuarioSession;

import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.DefaultRequestFilter;
import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.SugestaoOperacaoEstoqueList;
import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.SugestaoOperacaoEstoqueView;
import com.belrifen.antara.android.confirmation_volumes_packinglist.repository.SugestaoOperacaoEstoqueWebService;

public class SugestaoOperacaoList extends ActionBarActivity {

    @Override
    protected void initialize() {
        final ListView listview = findViewById(R.id.form_view);

        getRequestManager().lazyCall(
                ServiceFactory
                        .get(BaseUrlProvider.get(this))
                        .create(SugestaoOperacaoEstoqueWebService.class)
                        .list(getSugestaoDTO()))
                .onResponse(new LazyCall.Consumer<RequestResult<SugestaoOperacaoEstoqueList>>() {
                    @Override
                    public void accept(RequestResult<SugestaoOperacaoEstoqueList> value) {
                        SugestaoOperacaoEstoqueList sugestao = value.getResult();
                        // With no suggestions only a toast is shown; the list stays without an
                        // adapter, so the user can only go back.
                        if(sugestao.getSugestoesList().isEmpty()) {
                            Toast.makeText(SugestaoOperacaoList.this, "Stock operation suggestion is required for this transaction.", Toast.LENGTH_SHORT).show();
                        } else if(sugestao.getSugestoesList().size() == 1) {
                            startNextActivity(sugestao.getSugestoesList().get(0));
                        } else {
                            View header = ListView.inflate(SugestaoOperacaoList.this, antara.systemhaus.com.base.R.layout.header_sugestao_operacao_estoque, null);
                            // The header is added as not selectable, so tapping it does not reach
                            // the click listener.
                            listview.addHeaderView(header, null, false);
                            // ArrayAdapter shows each suggestion through its toString in a plain
                            // single-line row.
                            ArrayAdapter<SugestaoOperacaoEstoqueView> adapter = new ArrayAdapter<SugestaoOperacaoEstoqueView>(SugestaoOperacaoList.this,
                                    android.R.layout.simple_list_item_1, android.R.id.text1, sugestao.getSugestoesList());
                            listview.setAdapter(adapter);
                        }
                    }
                }).onError(new LazyCall.Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        processNotification(s);
                    }
                }).execute();

        // The listener is set at once, before the response arrives; it has rows to act on only in
        // the several-suggestions case.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // getItemAtPosition goes through the list's header-aware adapter, so the header
                // row's offset is already accounted for.
                final SugestaoOperacaoEstoqueView item = (SugestaoOperacaoEstoqueView) parent.getItemAtPosition(position);
                startNextActivity(item);
            }
        });
    }

    /**
     * Filter sent to the list request: the program code constant plus the logged-in company.
     */
    public DefaultRequestFilter getSugestaoDTO(){
        DefaultRequestFilter requestFilter = new DefaultRequestFilter();
        requestFilter.setCdPrograma(ProgramaUtil.CDPROGRAMA);
        requestFilter.setCdEmpresa(UsuarioSession.getInstance().getCdEmpresaLogada());
        return requestFilter;
    }

    public void startNextActivity(SugestaoOperacaoEstoqueView sugestao) {
        Intent intent = new Intent(this, RomaneioActivity.class);
        // RomaneioActivity.getVolumesNaoConferidos reads this id back with the same key.
        intent.putExtra(SugestaoOperacaoList.SUGESTAO_OPERACAO_ESTOQUE_ID, sugestao.getIdSugestaoOperEstoque());
        startActivity(intent);
    }

    /**
     * Also used by VolumeScanActivity when it reopens RomaneioActivity after a save.
     */
    public final static String SUGESTAO_OPERACAO_ESTOQUE_ID = "SUGESTAO_OPER_ID";

    @Override
    public void onBackPressed() {
        // Back logs out instead of returning to the previous screen.
        logoff();
    }

    private void logoff() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        UsuarioSession.getInstance().logOut();
        startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sugestao_operacao_list;
    }
}
