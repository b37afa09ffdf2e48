/*
 * Serializable holder that groups three Integer identifiers and a user string with a list of
 * ConferenciaVolumePackingDTO entries, and answers whether any entry carries the situation code
 * "C". The list starts as an empty ArrayList, so a fresh instance reports false, and the null
 * check in anyItemConferido covers a list replaced by null through the setter.
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConferenciaPackingDTO implements Serializable {
    private Integer idRomaneio;
    private Integer idSugestaoOperacaoEstoque;
    private Integer cdEmpresa;
    private String usuarioStamp;
    /**
     * Initialised empty so getVolumesDTO returns a usable list before any setter runs;
     * setVolumesDTO stores the caller's list reference as given.
     */
    private List<ConferenciaVolumePackingDTO> volumesDTO = new ArrayList<>();

    public Integer getIdRomaneio() {
        return idRomaneio;
    }

    public void setIdRomaneio(Integer idRomaneio) {
        this.idRomaneio = idRomaneio;
    }

    public String getUsuarioStamp() {
        return usuarioStamp;
    }

    public void setUsuarioStamp(String usuarioStamp) {
        this.usuarioStamp = usuarioStamp;
    }

    public List<ConferenciaVolumePackingDTO> getVolumesDTO() {
        return volumesDTO;
    }

    public void setVolumesDTO(List<ConferenciaVolumePackingDTO> volumesDTO) {
        this.volumesDTO = volumesDTO;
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

    /**
     * Walks the entries in list order and returns at the first whose situation is exactly "C"; a
     * null list, an empty list or entries with null situations all give false. Example: situations
     * [null, "X", "C"] return true on the third entry.
     */
    public boolean anyItemConferido(){
        if (this.getVolumesDTO() != null){
            for (ConferenciaVolumePackingDTO conferenciaVolumePackingDTO :
                    this.getVolumesDTO()) {

                if ("C".equals(conferenciaVolumePackingDTO.getDmSituacao()))
                    return true;
            }
        }

        return false;
    }
}
