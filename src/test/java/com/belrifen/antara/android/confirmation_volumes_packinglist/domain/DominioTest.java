/*
 * Unit tests for two domain helpers: whether a packing check has any checked volume, and how a
 * suggestion's destination chemical batch is formatted.
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DominioTest {

    private static ConferenciaVolumePackingDTO volume(String dmSituacao) {
        ConferenciaVolumePackingDTO volume = new ConferenciaVolumePackingDTO();
        volume.setDmSituacao(dmSituacao);
        return volume;
    }

    @Test
    public void anyItemConferidoOnlyWithACheckedVolume() {
        ConferenciaPackingDTO conferencia = new ConferenciaPackingDTO();
        // A null situation and N both count as not checked; only C turns the result true.
        conferencia.getVolumesDTO().add(volume(null));
        conferencia.getVolumesDTO().add(volume("N"));
        assertFalse(conferencia.anyItemConferido());

        conferencia.getVolumesDTO().add(volume("C"));
        assertTrue(conferencia.anyItemConferido());
    }

    @Test
    public void chemicalBatchWithAndWithoutSupplierLotAndWithoutBatch() {
        SugestaoOperacaoEstoqueView sugestao = new SugestaoOperacaoEstoqueView();
        // With no batch number, the formatted batch is null rather than an empty string.
        assertNull(sugestao.toFormattedChemicalBatchDestino());

        sugestao.setNrChemicalBatchDestino(15L);
        sugestao.setNrAnoDestino(24);
        // Number 15 and year 24 give 15/24.
        assertEquals("15/24", sugestao.toFormattedChemicalBatchDestino());

        sugestao.setNrLoteFornecedorDestino("L7");
        // A supplier lot is appended after a hyphen, giving 15/24-L7.
        assertEquals("15/24-L7", sugestao.toFormattedChemicalBatchDestino());
    }
}
