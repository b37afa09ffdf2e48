/*
 * Stand-in for the company's backend, which can't be had here: a small HTTP server on loopback
 * that serves the endpoints the app calls, computed from dados.json beside this file. What salvar
 * saves is kept in memory until the server stops. It answers {"result": ...}, or a non-2xx
 * status with a plain message.
 */
package backend;

import antara.systemhaus.com.base.domain.UsuarioDTO;

import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.ConferenciaPackingDTO;
import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.ConferenciaVolumePackingDTO;
import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.DefaultRequestFilter;
import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.RomaneioRequestDTO;
import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.RomaneioResultDTO;
import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.SaldoVolumeValidateDTO;
import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.SugestaoOperacaoEstoqueList;
import com.belrifen.antara.android.confirmation_volumes_packinglist.domain.SugestaoOperacaoEstoqueView;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Backend {

    static class Sugestao extends SugestaoOperacaoEstoqueView {
        Integer cdEmpresa;
        String cdPrograma;
    }

    static class Volume extends ConferenciaVolumePackingDTO {
        String txVolumeBarcode;
    }

    static class Romaneio extends RomaneioResultDTO {
        Integer cdEmpresa;
        List<Volume> volumes;
    }

    static class Dados {
        List<UsuarioDTO> usuarios;
        List<Sugestao> sugestoes;
        List<Romaneio> romaneios;
    }

    static class Recusa extends RuntimeException {
        final int status;

        Recusa(int status, String mensagem) {
            super(mensagem);
            this.status = status;
        }
    }

    private final Gson gson = new Gson();
    private final Dados dados;
    private final HttpServer server;
    private final AtomicInteger respondidas = new AtomicInteger();

    private Backend(String arquivoDados) throws IOException {
        try (Reader reader = new FileReader(arquivoDados, StandardCharsets.UTF_8)) {
            dados = gson.fromJson(reader, Dados.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange troca) throws IOException {
                int status = 200;
                String resposta;
                try (Reader corpo = new InputStreamReader(troca.getRequestBody(), StandardCharsets.UTF_8)) {
                    resposta = gson.toJson(Collections.singletonMap("result", responder(troca.getRequestURI().getPath(), corpo)));
                } catch (Recusa recusa) {
                    status = recusa.status;
                    resposta = recusa.getMessage();
                }
                byte[] bytes = resposta.getBytes(StandardCharsets.UTF_8);
                troca.sendResponseHeaders(status, bytes.length);
                troca.getResponseBody().write(bytes);
                troca.close();
                respondidas.incrementAndGet();
            }
        });
        server.start();
    }

    /** Starts a server on a free loopback port with the data of stubs/backend/dados.json. */
    public static Backend iniciar() throws IOException {
        return new Backend("stubs/backend/dados.json");
    }

    public String getUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    /** How many requests have been answered, so that a caller can wait for an answer. */
    public int respondidas() {
        return respondidas.get();
    }

    public void parar() {
        server.stop(0);
    }

    private Object responder(String caminho, Reader corpo) {
        switch (caminho) {
            case "/usuario/login":
                UsuarioDTO login = gson.fromJson(corpo, UsuarioDTO.class);
                for (UsuarioDTO usuario : dados.usuarios) {
                    if (usuario.getNmUsuario().equals(login.getNmUsuario()) && usuario.getSenha().equals(login.getSenha())) {
                        UsuarioDTO logado = new UsuarioDTO();
                        logado.setNmUsuario(usuario.getNmUsuario());
                        logado.setCdEmpresa(usuario.getCdEmpresa());
                        return logado;
                    }
                }
                throw new Recusa(401, "Invalid user or password.");
            case "/sugestaoOperacaoEstoque/list":
                DefaultRequestFilter filtro = gson.fromJson(corpo, DefaultRequestFilter.class);
                SugestaoOperacaoEstoqueList lista = new SugestaoOperacaoEstoqueList();
                for (Sugestao sugestao : dados.sugestoes) {
                    if (sugestao.cdEmpresa.equals(filtro.getCdEmpresa()) && sugestao.cdPrograma.equals(filtro.getCdPrograma())) {
                        lista.getSugestoesList().add(sugestao);
                    }
                }
                return lista;
            case "/romaneio/get":
                // By id when one is given, else by number within the company; none found is null.
                RomaneioRequestDTO pedido = gson.fromJson(corpo, RomaneioRequestDTO.class);
                for (Romaneio romaneio : dados.romaneios) {
                    if (pedido.getIdRomaneio() != null ? romaneio.getIdRomaneio().equals(pedido.getIdRomaneio())
                            : romaneio.getNrRomaneio().equals(pedido.getNrRomaneio()) && romaneio.cdEmpresa.equals(pedido.getCdEmpresa())) {
                        return gson.fromJson(gson.toJsonTree(romaneio), RomaneioResultDTO.class);
                    }
                }
                return null;
            case "/confirmationVolumePacking/getVolumesNaoConferidos":
                Romaneio romaneio = romaneio(gson.fromJson(corpo, RomaneioRequestDTO.class).getIdRomaneio());
                ConferenciaPackingDTO conferencia = new ConferenciaPackingDTO();
                conferencia.setIdRomaneio(romaneio.getIdRomaneio());
                conferencia.setCdEmpresa(romaneio.cdEmpresa);
                for (Volume volume : romaneio.volumes) {
                    if (!volume.isConferido()) {
                        conferencia.getVolumesDTO().add(volume);
                    }
                }
                if (conferencia.getVolumesDTO().isEmpty()) {
                    throw new Recusa(409, "All volumes of packing list " + romaneio.getNrRomaneio() + " have already been checked.");
                }
                return conferencia;
            case "/confirmationVolumePacking/validaSaldoVolume":
                SaldoVolumeValidateDTO validacao = gson.fromJson(corpo, SaldoVolumeValidateDTO.class);
                for (Volume volume : romaneio(validacao.getIdRomaneio()).volumes) {
                    if (volume.txVolumeBarcode.equals(validacao.getTxVolumeBarcode())) {
                        if (volume.isConferido()) {
                            throw new Recusa(409, "Volume " + volume.txVolumeBarcode + " was already checked and saved.");
                        }
                        validacao.setIdVolume(volume.getIdVolume());
                        return validacao;
                    }
                }
                throw new Recusa(404, "Volume " + validacao.getTxVolumeBarcode() + " is not in this packing list.");
            case "/confirmationVolumePacking/salvar":
                ConferenciaPackingDTO salvar = gson.fromJson(corpo, ConferenciaPackingDTO.class);
                for (Volume volume : romaneio(salvar.getIdRomaneio()).volumes) {
                    for (ConferenciaVolumePackingDTO conferido : salvar.getVolumesDTO()) {
                        if (conferido.isConferido() && volume.getIdVolume().equals(conferido.getIdVolume())) {
                            volume.setDmSituacao("C");
                        }
                    }
                }
                return salvar;
            default:
                throw new Recusa(404, "Not found: " + caminho);
        }
    }

    private Romaneio romaneio(Integer idRomaneio) {
        for (Romaneio romaneio : dados.romaneios) {
            if (romaneio.getIdRomaneio().equals(idRomaneio)) {
                return romaneio;
            }
        }
        throw new Recusa(404, "Packing list " + idRomaneio + " not found.");
    }
}
