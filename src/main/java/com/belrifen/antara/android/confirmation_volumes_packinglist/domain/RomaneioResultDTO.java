/*
 * Serializable result holder with Integer identifiers, a client code and name, a situation string
 * and an emission date. The date is kept as an already formatted String rather than a date type,
 * so no parsing or formatting happens in this class and the text is shown as received.
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist.domain;

import java.io.Serializable;

public class RomaneioResultDTO implements Serializable {
    private Integer idRomaneio;
    private Integer nrRomaneio;
    /**
     * Stored as text, so sorting or comparing by this field compares characters, not dates.
     */
    private String dtEmissaoFormatted;
    private Integer cdCliente;
    private String nmFantasiaCliente;
    private String dmSituacao;

    public Integer getIdRomaneio() {
        return idRomaneio;
    }

    public void setIdRomaneio(Integer idRomaneio) {
        this.idRomaneio = idRomaneio;
    }

    public Integer getNrRomaneio() {
        return nrRomaneio;
    }

    public void setNrRomaneio(Integer nrRomaneio) {
        this.nrRomaneio = nrRomaneio;
    }

    public Integer getCdCliente() {
        return cdCliente;
    }

    public void setCdCliente(Integer cdCliente) {
        this.cdCliente = cdCliente;
    }

    public String getNmFantasiaCliente() {
        return nmFantasiaCliente;
    }

    public void setNmFantasiaCliente(String nmFantasiaCliente) {
        this.nmFantasiaCliente = nmFantasiaCliente;
    }

    public String getDmSituacao() {
        return dmSituacao;
    }

    public void setDmSituacao(String dmSituacao) {
        this.dmSituacao = dmSituacao;
    }

    public String getDtEmissaoFormatted() {
        return dtEmissaoFormatted;
    }

    public void setDtEmissaoFormatted(String dtEmissaoFormatted) {
        this.dtEmissaoFormatted = dtEmissaoFormatted;
    }
}
