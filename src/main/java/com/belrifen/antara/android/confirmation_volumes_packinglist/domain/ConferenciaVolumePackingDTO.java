/*
 * Serializable record of one volume entry, holding identifiers, a Long volume number, a situation
 * code and two Double quantities, with isConferido testing the code against "C".
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist.domain;

import java.io.Serializable;

public class ConferenciaVolumePackingDTO implements Serializable {
    private Integer idConferenciaVolumeRomaneio;
    private Integer idVolume;
    private Long nrVolume;
    private String dmSituacao;
    /**
     * Both quantities start at 0.0 rather than null, so a new instance can be shown through
     * toString until a setter stores something else.
     */
    private Double qtPrincipal = 0.0;
    private Double qtGerencial = 0.0;

    public Integer getIdVolume() {
        return idVolume;
    }

    public void setIdVolume(Integer idVolume) {
        this.idVolume = idVolume;
    }

    public Long getNrVolume() {
        return nrVolume;
    }

    public void setNrVolume(Long nrVolume) {
        this.nrVolume = nrVolume;
    }

    public String getDmSituacao() {
        return dmSituacao;
    }

    public void setDmSituacao(String dmSituacao) {
        this.dmSituacao = dmSituacao;
    }

    public Double getQtPrincipal() {
        return qtPrincipal;
    }

    public void setQtPrincipal(Double qtPrincipal) {
        this.qtPrincipal = qtPrincipal;
    }

    public Double getQtGerencial() {
        return qtGerencial;
    }

    public void setQtGerencial(Double qtGerencial) {
        this.qtGerencial = qtGerencial;
    }

    public Integer getIdConferenciaVolumeRomaneio() {
        return idConferenciaVolumeRomaneio;
    }

    public void setIdConferenciaVolumeRomaneio(Integer idConferenciaVolumeRomaneio) {
        this.idConferenciaVolumeRomaneio = idConferenciaVolumeRomaneio;
    }

    /**
     * "C".equals returns false for a null situation instead of throwing, and the match is
     * case-sensitive, so "c" also gives false.
     */
    public boolean isConferido(){
        return "C".equals(this.getDmSituacao());
    }
}
