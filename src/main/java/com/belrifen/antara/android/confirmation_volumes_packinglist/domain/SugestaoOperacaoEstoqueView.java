/*
 * Serializable view of one suggestion entry that holds the origem and destino location names and
 * destino batch data. It offers two text renderings: toString puts the two location names on
 * separate lines, and toFormattedChemicalBatchDestino builds a label from the batch number, year
 * and supplier lot using a slash and a dash.
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist.domain;

import java.io.Serializable;

public class SugestaoOperacaoEstoqueView implements Serializable {
    private Integer idSugestaoOperEstoque;
    private String nmLocalizacaoEstoqueOrigem;
    private String nmLocalizacaoEstoqueDestino;
    private Long idChemicalBatchDestino;
    private Long nrChemicalBatchDestino;
    private Integer nrAnoDestino;
    private String nrLoteFornecedorDestino;

    public Integer getIdSugestaoOperEstoque() {
        return idSugestaoOperEstoque;
    }

    public void setIdSugestaoOperEstoque(Integer idSugestaoOperEstoque) {
        this.idSugestaoOperEstoque = idSugestaoOperEstoque;
    }

    public String getNmLocalizacaoEstoqueOrigem() {
        return nmLocalizacaoEstoqueOrigem;
    }

    public void setNmLocalizacaoEstoqueOrigem(String nmLocalizacaoEstoqueOrigem) {
        this.nmLocalizacaoEstoqueOrigem = nmLocalizacaoEstoqueOrigem;
    }

    public String getNmLocalizacaoEstoqueDestino() {
        return nmLocalizacaoEstoqueDestino;
    }

    public void setNmLocalizacaoEstoqueDestino(String nmLocalizacaoEstoqueDestino) {
        this.nmLocalizacaoEstoqueDestino = nmLocalizacaoEstoqueDestino;
    }

    public Long getIdChemicalBatchDestino() {
        return idChemicalBatchDestino;
    }

    public void setIdChemicalBatchDestino(Long idChemicalBatchDestino) {
        this.idChemicalBatchDestino = idChemicalBatchDestino;
    }

    public Long getNrChemicalBatchDestino() {
        return nrChemicalBatchDestino;
    }

    public void setNrChemicalBatchDestino(Long nrChemicalBatchDestino) {
        this.nrChemicalBatchDestino = nrChemicalBatchDestino;
    }

    public Integer getNrAnoDestino() {
        return nrAnoDestino;
    }

    public void setNrAnoDestino(Integer nrAnoDestino) {
        this.nrAnoDestino = nrAnoDestino;
    }

    public String getNrLoteFornecedorDestino() {
        return nrLoteFornecedorDestino;
    }

    public void setNrLoteFornecedorDestino(String nrLoteFornecedorDestino) {
        this.nrLoteFornecedorDestino = nrLoteFornecedorDestino;
    }

    @Override
    public String toString() {
        // StringBuffer appends a null field as the text "null", so a missing origem name shows as
        // null on the first line.
        StringBuffer sb = new StringBuffer();

        return sb.append(this.getNmLocalizacaoEstoqueOrigem()).append("\n")
                .append(this.getNmLocalizacaoEstoqueDestino()).toString();
    }

    public String toFormattedChemicalBatchDestino(){
        String result = null;

        // Returns null whenever there is no batch number, whatever the other fields hold, so
        // callers need a null check before displaying the result.
        if (getNrChemicalBatchDestino() != null){
            // The supplier lot is appended only when present
            result = String.format(getNrLoteFornecedorDestino() != null ? "%s/%s-%s" : "%s/%s",
                    getNrChemicalBatchDestino(), getNrAnoDestino(), getNrLoteFornecedorDestino());
        }

        // Example: batch 15, year 9 and lot "L1" give "15/9-L1"; with no lot, the two-placeholder
        // format ignores the third argument and gives "15/9"; a null year prints as "15/null".
        return result;
    }
}
