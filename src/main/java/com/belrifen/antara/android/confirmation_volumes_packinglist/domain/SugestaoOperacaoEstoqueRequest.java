/*
 * Contract exposing getters for an Integer cdEmpresa and a String cdPrograma.
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist.domain;

public interface SugestaoOperacaoEstoqueRequest {
    Integer getCdEmpresa();

    String getCdPrograma();
}
