/*
 * Tests sign-in from MainActivity. A good password reaches the suggestion list with the program
 * code, title and session set. A refused one leaves LoginActivity open, and backing out of it
 * closes the app.
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import antara.systemhaus.com.base.LoginActivity;
import antara.systemhaus.com.base.util.ProgramaUtil;
import antara.systemhaus.com.base.util.UsuarioSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

    @Test
    public void signInAcceptedOpensTheSuggestions() {
        SugestaoOperacaoList lista = entrar("ana", "ana123");

        // CDPROGRAMA is a static filled while MainActivity starts, so it is checked after entrar
        // has launched it.
        assertEquals("1995", ProgramaUtil.CDPROGRAMA);
        assertEquals("Packing List Volume Check", lista.getTitle().toString());
        assertEquals("ana", UsuarioSession.getInstance().getUserName());
        // The backend answers user ana with company 1, which LoginActivity stores as returned.
        assertEquals(Integer.valueOf(1), UsuarioSession.getInstance().getCdEmpresaLogada());
    }

    @Test
    public void refusedPasswordStaysOnSignInAndLeavingClosesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = proxima(main, LoginActivity.class);
        assertEquals("Packing List Volume Check", login.getTitle().toString());

        tentarEntrar(login, "ana", "wrong");
        // The backend's error body reaches the toast unchanged, because LazyCall passes the error
        // text to processNotification and popNotification is false.
        assertEquals("Invalid user or password.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(UsuarioSession.getInstance().getUserName());

        login.onBackPressed();
        // Robolectric does not deliver activity results on its own, so the canceled result from
        // back is handed to MainActivity, which then finishes.
        shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), null);
        assertTrue(main.isFinishing());
    }
}
