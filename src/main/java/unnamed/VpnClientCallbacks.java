/*
 * Adapts the OpenVPN core client's callbacks to an Android VPN service. run() calls connect(), and
 * while it runs the core reports events, certificate and signing requests, socket protection and
 * tunnel-building steps through the overrides below; its returned status then goes to
 * handleStatus. The service and tunBuilder fields are shared by these callbacks, and once
 * handleStatus clears them, each callback that needs them returns false or -1, or does nothing.
 * Tunnel setup expects tun_builder_new first, because it creates the builder that the other
 * tun_builder_* methods fill and that tun_builder_establish turns into a file descriptor.
 */
package unnamed;

import android.app.PendingIntent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.security.KeyChain;
import android.util.Base64;

import com.ixronor.vpn.R;
import com.ixronor.vpn.service.vpn.OpenVPNService;

import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.crypto.Cipher;

import net.openvpn.openvpn.ClientAPI_Event;
import net.openvpn.openvpn.ClientAPI_ExternalPKICertRequest;
import net.openvpn.openvpn.ClientAPI_ExternalPKISignRequest;
import net.openvpn.openvpn.ClientAPI_LogInfo;
import net.openvpn.openvpn.ClientAPI_OpenVPNClient;
import net.openvpn.openvpn.ClientAPI_Status;

public final class VpnClientCallbacks extends ClientAPI_OpenVPNClient implements Runnable {
   public boolean started;
   /**
    * The service the session reports to. handleStatus sets it to null, which disables the other
    * callbacks.
    */
   public OpenVPNService service;
   public ClientAPI_Status status;
   public Thread thread;
   /**
    * Created by tun_builder_new, filled by the other tun_builder_* calls and cleared together with
    * service.
    */
   public VpnBuilder tunBuilder;

   /**
    * The lock makes reading and clearing the fields one step. If this runs twice for the same
    * service, only the first call finds a service and posts the final states; the second call
    * returns silently.
    */
   public final void handleStatus(final ClientAPI_Status newStatus) {
      final OpenVPNService currentService;
      synchronized (this) {
         currentService = this.service;
         if (currentService != null) {
            this.status = newStatus;
            this.service = null;
            this.tunBuilder = null;
            this.thread = null;
         }
      }

      if (currentService != null) {
         final ClientAPI_Status finalStatus = this.status;
         final boolean error = finalStatus.getError();
         final String message = finalStatus.getMessage();
         // On error, one state at level 1 is posted before the closing state. When the message
         // equals the decoded constant, that state is a fixed one with no message. Otherwise it is
         // the core's status name, or a decoded fallback when that name is empty, with the message
         // attached.
         if (error) {
            if (message != null && message.equals(StringDecoder.decode(-33767511239026L))) {
               currentService.postState(StringDecoder.decode(-33939309930866L), (String)null, 1);
            } else {
               final String statusName = finalStatus.getStatus();
               currentService.postState(!statusName.isEmpty() ? statusName : StringDecoder.decode(-33862000519538L), message, 1);
            }
         }

         // This closing state at level 0 always follows any error state, and the service is then
         // marked as no longer running.
         currentService.postState(StringDecoder.decode(-47288068286834L), (String)null, 0);
         currentService.running = false;
      }

   }

   @Override
   public final void event(final ClientAPI_Event event) {
      final OpenVPNService currentService = this.service;
      if (currentService != null) {
         final EventState eventState = new EventState();
         if (event.getError()) {
            // Bit 1 marks an error. Mapped flags are OR-ed in below, so the error bit survives
            // even when the mapping's flags lack it.
            eventState.flags |= 1;
         }

         eventState.name = event.getName();
         eventState.info = event.getInfo();
         // Event names missing from eventMappings get the generic unknown-state string, and no
         // priority is set here.
         final StateMapping mapping = currentService.eventMappings.get(eventState.name);
         if (mapping != null) {
            eventState.priority = mapping.priority;
            eventState.resId = mapping.resId;
            eventState.flags |= mapping.flags;
            // Only the connected state carries connection details. They are read from the
            // service's client at the moment of the event, and only if that client exists.
            if (eventState.resId == R.string.state_connected) {
               final ClientAPI_OpenVPNClient client = currentService.client;
               if (client != null) {
                  eventState.connectionInfo = client.connection_info();
               }
            }
         } else {
            eventState.resId = R.string.state_unknown;
         }

         currentService.executor.execute(new EventDispatchTask(currentService, eventState, 1));
      }

   }

   @Override
   public final void external_pki_cert_request(final ClientAPI_ExternalPKICertRequest request) {
      final OpenVPNService currentService = this.service;
      if (currentService != null) {
         try {
            final X509Certificate[] chain = KeyChain.getCertificateChain(currentService, request.getAlias());
            // A null chain flags an invalid alias but, unlike the empty case below, sets no error
            // text.
            if (chain == null) {
               request.setError(true);
               request.setInvalidAlias(true);
               return;
            }

            if (chain.length < 1) {
               request.setError(true);
               request.setInvalidAlias(true);
               request.setErrorText(currentService.localizedString(R.string.epki_missing_cert));
               return;
            }

            final Object[] certArgs = new Object[1];
            final Certificate leafCert = chain[0];
            int serviceFlags = OpenVPNService.serviceFlags;
            final String format = StringDecoder.decode(-33432503789938L);
            // Base64 flag 0 is Base64.DEFAULT, which wraps lines. The encoded certificate is then
            // inserted into the decoded format string.
            certArgs[0] = Base64.encodeToString(leafCert.getEncoded(), 0);
            request.setCert(String.format(format, certArgs));
            // Example: a chain of three entries gives chain[0] to setCert and chain[1] followed by
            // chain[2] to setSupportingChain. A chain of one entry sets no supporting chain.
            if (chain.length >= 2) {
               final StringBuilder supportingChain = new StringBuilder();
               for (int index = 1; index < chain.length; index++) {
                  final Object[] chainArgs = new Object[1];
                  final Certificate chainCert = chain[index];
                  final String chainFormat = StringDecoder.decode(-33432503789938L);
                  chainArgs[0] = Base64.encodeToString(chainCert.getEncoded(), 0);
                  supportingChain.append(String.format(chainFormat, chainArgs));
               }

               request.setSupportingChain(supportingChain.toString());
               return;
            }
         } catch (final Exception e) {
            request.setError(true);
            request.setInvalidAlias(true);
            request.setErrorText(e.toString());
         }
      }

   }

   @Override
   public final void external_pki_sign_request(final ClientAPI_ExternalPKISignRequest request) {
      final OpenVPNService currentService = this.service;
      if (currentService != null) {
         try {
            final byte[] data = Base64.decode(request.getData(), 0);
            final PrivateKey privateKey = KeyChain.getPrivateKey(currentService, request.getAlias());
            byte[] signature;
            if (privateKey != null) {
               final Cipher cipher = Cipher.getInstance(StringDecoder.decode(-33677316925810L));
               // Mode 1 is Cipher.ENCRYPT_MODE, so the data is run through the decoded
               // transformation with the private key, and the output is what the core receives as
               // the signature.
               cipher.init(1, privateKey);
               signature = cipher.doFinal(data);
            } else {
               request.setError(true);
               request.setInvalidAlias(true);
               signature = null;
            }

            if (signature != null) {
               // Flag 2 is Base64.NO_WRAP, so the signature is a single line, unlike the wrapped
               // certificates above.
               request.setSig(Base64.encodeToString(signature, 2));
               return;
            }
         } catch (final Exception e) {
            request.setError(true);
            request.setInvalidAlias(true);
            request.setErrorText(e.toString());
         }
      }

   }

   @Override
   public final void log(final ClientAPI_LogInfo info) {
   }

   @Override
   public final boolean pause_on_connection_timeout() {
      return this.service != null;
   }

   @Override
   public final void run() {
      // connect() runs on this thread, and the status it returns goes to handleStatus, which
      // clears the shared fields.
      this.handleStatus(super.connect());
   }

   @Override
   public final boolean socket_protect(int socket) {
      // Delegates to VpnService.protect, which keeps the socket's traffic outside the tunnel. With
      // no service, nothing is protected and false is returned.
      final OpenVPNService currentService = this.service;
      return currentService != null ? currentService.protect(socket) : false;
   }

   @Override
   public final boolean tun_builder_add_address(final String address, int prefixLength, final String gateway, boolean ipv6, boolean net30) {
      final VpnService.Builder builder = this.tunBuilder;
      if (builder != null) {
         builder.addAddress(address, prefixLength);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean tun_builder_add_dns_server(final String address, boolean ipv6) {
      final VpnService.Builder builder = this.tunBuilder;
      if (builder != null) {
         builder.addDnsServer(address);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean tun_builder_add_route(final String address, int prefixLength, int metric, boolean ipv6) {
      final VpnService.Builder builder = this.tunBuilder;
      if (builder != null) {
         builder.addRoute(address, prefixLength);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean tun_builder_add_search_domain(final String domain) {
      final VpnService.Builder builder = this.tunBuilder;
      if (builder != null) {
         builder.addSearchDomain(domain);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int tun_builder_establish() {
      // Returns a raw descriptor number for the core to own, or -1 when there is no builder or
      // when establish yields no descriptor.
      final VpnBuilder builder = this.tunBuilder;
      if (builder != null) {
         // A configure intent is attached only when the service can create one.
         final PendingIntent configureIntent = OpenVPNService.createConfigureIntent(builder.service);
         if (configureIntent != null) {
            builder.setConfigureIntent(configureIntent);
         }

         final ParcelFileDescriptor descriptor = builder.establish();
         // detachFd transfers ownership of the descriptor, so releasing the ParcelFileDescriptor
         // object does not close the tunnel.
         return descriptor != null ? descriptor.detachFd() : -1;
      } else {
         return -1;
      }
   }

   @Override
   public final boolean tun_builder_exclude_route(final String address, int prefixLength, int metric, boolean ipv6) {
      // Reports success whenever a builder exists, but adds nothing to it.
      return this.tunBuilder != null;
   }

   @Override
   public final boolean tun_builder_new() {
      final OpenVPNService currentService = this.service;
      if (currentService == null) {
         return false;
      }

      this.tunBuilder = new VpnBuilder(currentService);
      return true;
   }

   @Override
   public final boolean tun_builder_reroute_gw(boolean ipv4, boolean ipv6, long flags) {
      final VpnService.Builder builder = this.tunBuilder;
      if (builder != null) {
         // flag 0x10000 means the default gateway is not to be rerouted
         if (!((65536L & flags) != 0L)) {
            if (ipv4) {
               // Prefix length 0 makes each route match every address of its family, so all
               // traffic of that family is sent into the tunnel.
               builder.addRoute(StringDecoder.decode(-27432434477426L), 0);
            }

            if (ipv6) {
               builder.addRoute(StringDecoder.decode(-27466794215794L), 0);
            }
         }

         // Example: flags containing 0x10000, with both ipv4 and ipv6 true, add no routes yet
         // still return true.
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean tun_builder_set_mtu(int mtu) {
      final VpnService.Builder builder = this.tunBuilder;
      if (builder != null) {
         builder.setMtu(mtu);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean tun_builder_set_remote_address(final String address, boolean ipv6) {
      // Accepted without effect whenever a builder exists.
      return this.tunBuilder != null;
   }

   @Override
   public final boolean tun_builder_set_session_name(final String name) {
      final VpnBuilder builder = this.tunBuilder;
      if (builder != null) {
         final String format = StringDecoder.decode(-27479679117682L);
         final Object[] sessionArgs = new Object[2];
         final OpenVPNService builderService = builder.service;
         sessionArgs[0] = builderService.getString(R.string.app_name);
         sessionArgs[1] = ((SecurePreferences)((SettingsStore)builderService.settingsRef.target).delegate).getString("NAME_SERVER", "");
         builder.setSession(String.format(format, sessionArgs));
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void tun_builder_teardown(boolean disconnect) {
   }
}
