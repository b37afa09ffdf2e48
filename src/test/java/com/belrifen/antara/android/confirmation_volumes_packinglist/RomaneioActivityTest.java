/*
 * Tests the packing list screen reached through abrirRomaneio. Scanning a number or an id loads a
 * list, an unknown code leaves the form empty, and cancel or back unloads it. Confirming either
 * opens volume checking or shows the server's refusal. The helpers read the form's labels and
 * check which controls are enabled in the loaded and empty states.
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.antara.systemhaus.com.android_confirmation_volumes_packinglist.R;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import antara.systemhaus.com.base.util.UsuarioSession;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RomaneioActivityTest extends AppTestBase {

    /**
     * Searches under the given root, so it works for the activity's decor view and for list rows
     * alike.
     */
    private static String texto(View tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    /**
     * Loaded means both buttons are enabled and the number field is locked; a null client expects
     * the reverse of each state.
     */
    private static void assertCarregado(RomaneioActivity romaneio, String cliente, String emissao) {
        View tela = romaneio.getWindow().getDecorView();
        assertEquals("Client: " + cliente, texto(tela, R.id.tvNmCliente));
        assertEquals("Issued: " + emissao, texto(tela, R.id.tvDtEmissao));
        assertEquals(cliente != null, tela.findViewById(R.id.button_confirm).isEnabled());
        assertEquals(cliente != null, tela.findViewById(R.id.button_cancelar).isEnabled());
        assertEquals(cliente == null, tela.findViewById(R.id.tfNrRomaneio).isEnabled());
    }

    /**
     * The empty form shows only the label prefix and clears the number field, which is unlocked
     * for a new scan.
     */
    private static void assertVazio(RomaneioActivity romaneio) {
        View tela = romaneio.getWindow().getDecorView();
        assertEquals("Client: ", texto(tela, R.id.tvNmCliente));
        assertEquals("", texto(tela, R.id.tfNrRomaneio));
        assertFalse(tela.findViewById(R.id.button_confirm).isEnabled());
        assertTrue(tela.findViewById(R.id.tfNrRomaneio).isEnabled());
    }

    @Test
    public void unknownLeavesTheFormEmptyThenANumberLoadsOneAndCancelUnloadsIt() {
        RomaneioActivity romaneio = abrirRomaneio();
        EditText campo = (EditText) romaneio.findViewById(R.id.tfNrRomaneio);

        // A code that is not a whole number is reported without a request, in either form.
        for (String codigo : new String[] {"PLX1", "5001A"}) {
            // Reset so each pass checks its own toast rather than the one left by the earlier
            // code.
            ShadowToast.reset();
            // Set directly instead of through escanear, because no request is made and
            // esperarResposta would time out after 10 seconds waiting for one.
            campo.setText(codigo + "\n");
            assertEquals("Invalid packing list number", ShadowToast.getTextOfLatestToast());
        }

        // This id form does make a request, since escanear waits for an answer, but no list
        // matches it, so the form stays empty.
        escanear(campo, "PL999");
        assertVazio(romaneio);

        escanear(campo, "5001");
        assertCarregado(romaneio, "Acme Chemicals", "14/12/2026");
        // Once loaded, the field keeps the scanned number.
        assertEquals("5001", campo.getText().toString());

        romaneio.findViewById(R.id.button_cancelar).performClick();
        assertVazio(romaneio);
    }

    @Test
    public void anIdLooksItUpAndBackUnloadsItThenSignsOut() {
        RomaneioActivity romaneio = abrirRomaneio();
        EditText campo = (EditText) romaneio.findViewById(R.id.tfNrRomaneio);

        escanear(campo, "PL101");
        assertCarregado(romaneio, "Borealis Paints", "15/12/2026");
        // A lookup by id fills the field with the list's own number, here 5002 for PL101.
        assertEquals("5002", campo.getText().toString());

        // The first back only unloads the list and keeps the session.
        romaneio.onBackPressed();
        assertVazio(romaneio);
        assertEquals("ana", UsuarioSession.getInstance().getUserName());

        // With the form already empty, back signs out and starts MainActivity.
        romaneio.onBackPressed();
        assertNull(UsuarioSession.getInstance().getUserName());
        assertEquals(MainActivity.class.getName(), shadowOf(romaneio).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverErrorIsShown() {
        RomaneioActivity romaneio = abrirRomaneio();
        // The next request is built from this changed setting and goes to a path the backend does
        // not serve.
        apontarPara(backend.getUrl() + "offline/");

        escanear((EditText) romaneio.findViewById(R.id.tfNrRomaneio), "5001");
        // The backend's not-found text is shown as the toast.
        assertEquals("Not found: /offline/romaneio/get", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmOpensTheUncheckedVolumesWithTheUserStamped() {
        RomaneioActivity romaneio = abrirRomaneio();
        // Packing list 5001 has two unchecked volumes.
        confirmar(romaneio, "5001");
        VolumeScanActivity volumes = proxima(romaneio, VolumeScanActivity.class);

        assertEquals("ana", ((TextView) volumes.findViewById(R.id.tfUsuarioStamp)).getText().toString());
        ListView lista = (ListView) volumes.findViewById(R.id.list_item_view);
        // The count is one header row plus the two volumes.
        assertEquals(1 + 2, lista.getCount());
        // Position 1 is the first volume, since position 0 is the header.
        View linha = lista.getAdapter().getView(1, null, lista);
        assertEquals("1", texto(linha, R.id.tfVolume));
        assertEquals("25.0", texto(linha, R.id.tfQtPrincipal));
        assertEquals("1.0", texto(linha, R.id.tfQtGerencial));
        // An unchecked volume shows No on a white row.
        assertEquals("No", texto(linha, R.id.tfSituacao));
        assertEquals(Color.WHITE, ((ColorDrawable) linha.getBackground()).getColor());
    }

    @Test
    public void confirmRefusedShowsTheMessageAndResetsTheForm() {
        RomaneioActivity romaneio = abrirRomaneio();
        confirmar(romaneio, "5002");
        // Packing list 5002 has no unchecked volumes, so the server refuses and the screen stays
        // with its form reset.
        assertEquals("All volumes of packing list 5002 have already been checked.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(romaneio).getNextStartedActivity());
        assertVazio(romaneio);
    }
}
