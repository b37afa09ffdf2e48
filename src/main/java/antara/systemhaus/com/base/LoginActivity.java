/*
 * Signs a user in by sending the two typed credentials to the login web service and, on success,
 * recording the returned user in the shared UsuarioSession before closing with RESULT_OK. Failures
 * are handed to processNotification and the screen stays open. The fields are bound in initialize,
 * so it must run before actionLogin.
 */
package antara.systemhaus.com.base;

import android.view.View;
import android.widget.EditText;

import antara.systemhaus.com.base.component.ActionBarActivity;
import antara.systemhaus.com.base.domain.UsuarioDTO;
import antara.systemhaus.com.base.repository.UsuarioWebService;
import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.request.retrofit.LazyCall;
import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;
import antara.systemhaus.com.base.util.UsuarioSession;

/**
 * Signs the user in through the server. Returns RESULT_OK once signed in; leaving it otherwise
 * returns RESULT_CANCELED.
 */
public class LoginActivity extends ActionBarActivity {

    /**
     * Null until initialize binds them.
     */
    private EditText tfUsuario;
    private EditText tfSenha;

    @Override
    protected void initialize() {
        tfUsuario = findViewById(R.id.tfUsuario);
        tfSenha = findViewById(R.id.tfSenha);
    }

    public void actionLogin(View view) {
        // Both texts are sent as typed; empty fields are not checked here and go to the server as
        // empty strings.
        UsuarioDTO usuario = new UsuarioDTO();
        usuario.setNmUsuario(tfUsuario.getText().toString());
        usuario.setSenha(tfSenha.getText().toString());

        // The service and call are built anew on each tap, using the base URL from
        // BaseUrlProvider; nothing is sent until execute.
        getRequestManager().lazyCall(
                ServiceFactory
                        .get(BaseUrlProvider.get(this))
                        .create(UsuarioWebService.class).login(usuario))
                .onResponse(new LazyCall.Consumer<RequestResult<UsuarioDTO>>() {
                    @Override
                    public void accept(RequestResult<UsuarioDTO> value) {
                        UsuarioDTO usuarioLogado = value.getResult();
                        // The session takes the name and company code from the server's reply, not
                        // from the typed text.
                        UsuarioSession.getInstance().logIn(usuarioLogado.getNmUsuario(), usuarioLogado.getCdEmpresa());
                        // The result must be set before finish so the caller receives RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }
                }).onError(new LazyCall.Consumer<String>() {
                    @Override
                    public void accept(String msg) {
                        // The activity does not finish here, so the user can correct the fields
                        // and try again.
                        processNotification(msg);
                    }
                }).execute();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }
}
