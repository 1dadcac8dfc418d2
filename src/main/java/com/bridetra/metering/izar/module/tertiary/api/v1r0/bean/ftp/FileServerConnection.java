/*
 * Describes how to reach a file server: protocol, host, port, target directory, credentials,
 * transfer options, fallback reference and a list of PEM identities. Equality and hashing use only
 * server, port and active mode, so two connections that differ only in uid, credentials or
 * identities count as equal. toString prints most settings but masks a set password and leaves out
 * identities.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.ftp;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class FileServerConnection implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Named values for the activeMode flag, which starts out passive.
   */
  public static final boolean ACTIVE_MODE = true;
  public static final boolean PASSIVE_MODE = false;
  public static final int DEFAULT_FTP_PORT = 21;

  @Getter
  @Setter
  private String uid;
  @Getter
  @Setter
  private EnumFileServerProtocol ftpType = EnumFileServerProtocol.FTP;
  @Getter
  @Setter
  private String server;
  @Getter
  @Setter
  private int port = DEFAULT_FTP_PORT;
  @Getter
  @Setter
  private String targetDirectory;
  @Getter
  @Setter
  private boolean activeMode = false;
  @Getter
  @Setter
  private String username;
  @Getter
  @Setter
  private String password;  //WARNING: stored in cleartext
  @Getter
  @Setter
  private boolean useSystemProxy;
  @Getter
   @Setter
  private boolean useCompression;
  @Getter
  @Setter
  private String cipher;
  @Getter
  @Setter
  private int dataTimeout;
  @Getter
  @Setter
  private int maxRetry;
  @Setter
  @Getter
  private String fallBackServerUid;
  @Getter
  @Setter
  private String name;

  /**
   * Only addIdentity adds to this list, and readers get a read-only view.
   */
  private final List<PemContainer> identities = new ArrayList<>();

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof FileServerConnection)) {
      return false;
    }

    FileServerConnection other = (FileServerConnection) o;

    // Objects.equals lets two connections with a null server still match when port and mode agree.
    if (!Objects.equals(this.getServer(), other.getServer())) {
      return false;
    }

    if (this.getPort() != other.getPort()) {
      return false;
    }

    return this.isActiveMode() == other.isActiveMode();
  }

  @Override
  public int hashCode() {
    int prime = 59;
    int hash = 1;

    // Hashes the same three fields that equals compares, so equal connections hash alike; a null
    // server adds 43, and the mode adds 79 or 97.
    hash = (hash * prime) + (this.getServer() == null ? 43 : this.getServer().hashCode());
    hash = (hash * prime) + this.getPort();
    hash = (hash * prime) + (isActiveMode() ? 79 : 97);

    return hash;
  }

  public void addIdentity(final String name, final byte[] pemContent, final String paraphrase) {
    identities.add(new PemContainer(name, pemContent, paraphrase));
  }

  public List<PemContainer> getIdentities() {
    return Collections.unmodifiableList(identities);
  }

  @Override
  public String toString() {
    // A set password prints as ****, and an unset one prints as null, so the value itself never
    // reaches the output.
    return "FileServerConnection(uid=" + this.getUid() + ", ftpType=" + this.getFtpType() + ", server=" + this.getServer() + ", port=" + this.getPort() + ", targetDirectory=" + this.getTargetDirectory() + ", activeMode=" + this.isActiveMode() + ", username=" + this.getUsername() + ", password=" + (this.getPassword() == null ? null : "****") + ", useSystemProxy=" + this.isUseSystemProxy() + ", useCompression=" + this.isUseCompression() + ", cipher=" + this.getCipher() + ", dataTimeout=" + this.getDataTimeout() + ", maxRetry=" + this.getMaxRetry() + ", fallBackServerUid=" + this.getFallBackServerUid() + ", name=" + this.getName() + ")";
  }
}
