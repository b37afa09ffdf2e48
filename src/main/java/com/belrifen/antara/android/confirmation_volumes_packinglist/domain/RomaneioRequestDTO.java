/*
 * Serializable request holder with three Integer fields, idRomaneio, nrRomaneio and cdEmpresa,
 * each null until set; it carries no logic, so the caller decides which of them are filled.
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist.domain;

import java.io.Serializable;

public class RomaneioRequestDTO implements Serializable {
    private Integer idRomaneio;
    private Integer nrRomaneio;
    private Integer cdEmpresa;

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

    public Integer getCdEmpresa() {
        return cdEmpresa;
    }

    public void setCdEmpresa(Integer cdEmpresa) {
        this.cdEmpresa = cdEmpresa;
    }
}
