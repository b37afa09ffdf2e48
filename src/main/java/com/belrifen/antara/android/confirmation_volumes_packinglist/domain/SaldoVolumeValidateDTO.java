/*
 * Serializable holder that pairs a volume barcode string with idVolume, idRomaneio, cdEmpresa and
 * idSugestaoOperacaoEstoque, and has no logic of its own.
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist.domain;

import java.io.Serializable;

public class SaldoVolumeValidateDTO implements Serializable {
    private Integer idVolume;
    private Integer idRomaneio;
    private Integer cdEmpresa;
    /**
     * The barcode is kept as raw text, so leading zeros and non-digit characters survive
     * unchanged; idVolume is a separate field and is not derived from the barcode here.
     */
    private String txVolumeBarcode;
    private Integer idSugestaoOperacaoEstoque;


    public String getTxVolumeBarcode() {
        return txVolumeBarcode;
    }

    public void setTxVolumeBarcode(String txVolumeBarcode) {
        this.txVolumeBarcode = txVolumeBarcode;
    }

    public Integer getIdVolume() {
        return idVolume;
    }

    public void setIdVolume(Integer idVolume) {
        this.idVolume = idVolume;
    }

    public Integer getIdSugestaoOperacaoEstoque() {
        return idSugestaoOperacaoEstoque;
    }

    public void setIdSugestaoOperacaoEstoque(Integer idSugestaoOperacaoEstoque) {
        this.idSugestaoOperacaoEstoque = idSugestaoOperacaoEstoque;
    }

    public Integer getCdEmpresa() {
        return cdEmpresa;
    }

    public void setCdEmpresa(Integer cdEmpresa) {
        this.cdEmpresa = cdEmpresa;
    }

    public Integer getIdRomaneio() {
        return idRomaneio;
    }

    public void setIdRomaneio(Integer idRomaneio) {
        this.idRomaneio = idRomaneio;
    }
}
