package com.belrifen.antara.android.confirmation_volumes_packinglist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import antara.systemhaus.com.base.LoginActivity;
import antara.systemhaus.com.base.R;
import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;
import antara.systemhaus.com.base.util.UsuarioSession;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import backend.Backend;

/**
 * Runs the app against the backend stand-in, following the activities it starts as Android does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Backend backend;
    private int respostasVistas;

    @Before
    public void iniciarBackend() throws IOException {
        UsuarioSession.getInstance().logOut();
        backend = Backend.iniciar();
        apontarPara(backend.getUrl());
    }

    @After
    public void pararBackend() {
        backend.parar();
    }

    protected static void apontarPara(String url) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString(BaseUrlProvider.BASE_URL, url).commit();
    }

    /** The host launches MainActivity; the user signs in. Returns the suggestion list once loaded. */
    protected SugestaoOperacaoList entrar(String usuario, String senha) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = proxima(main, LoginActivity.class);
        tentarEntrar(login, usuario, senha);
        shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), null);
        SugestaoOperacaoList lista = proxima(main, SugestaoOperacaoList.class);
        esperarResposta();
        return lista;
    }

    protected void tentarEntrar(LoginActivity login, String usuario, String senha) {
        ((EditText) login.findViewById(R.id.tfUsuario)).setText(usuario);
        ((EditText) login.findViewById(R.id.tfSenha)).setText(senha);
        login.actionLogin(null);
        esperarResposta();
    }

    /** Signed in as a user whose company has one suggestion, which opens the packing list screen. */
    protected RomaneioActivity abrirRomaneio() {
        return proxima(entrar("ana", "ana123"), RomaneioActivity.class);
    }

    /** Builds the activity that the given one started last. */
    protected static <T extends Activity> T proxima(Activity anterior, Class<T> classe) {
        Intent intent = shadowOf(anterior).getNextStartedActivity();
        assertEquals(classe.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(classe, intent).setup().get();
    }

    /** Types the code and Enter, as a barcode scanner does, and waits for the server's answer. */
    protected void escanear(EditText campo, String codigo) {
        campo.setText(codigo + "\n");
        esperarResposta();
    }

    /** Loads a packing list by its number and confirms it. */
    protected void confirmar(RomaneioActivity romaneio, String nrRomaneio) {
        escanear((EditText) romaneio.findViewById(R.id.tfNrRomaneio), nrRomaneio);
        romaneio.findViewById(R.id.button_confirm).performClick();
        esperarResposta();
    }

    /**
     * Waits until the backend has answered the next request and the app's call has handed the
     * answer to the main looper (OkHttp names its thread after the call while it runs), then runs it.
     */
    protected void esperarResposta() {
        long limite = System.currentTimeMillis() + 10000;
        while (backend.respondidas() <= respostasVistas || chamadaEmCurso()) {
            if (System.currentTimeMillis() > limite) {
                throw new AssertionError("No answer from the server");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        respostasVistas = backend.respondidas();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean chamadaEmCurso() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }
}
