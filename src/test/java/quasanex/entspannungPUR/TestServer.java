/*
 * Answers HTTPS requests from the files map, keyed by host plus encoded path, after checking a
 * Basic Authorization header, and counts every request in requests; the gate semaphore lets a test
 * hold answers back. The constructor must run before the app downloads anything: it starts the
 * server first and only then puts a new OkHttpClient into httputils2service._hc, because that
 * client's socket factory needs the server's port. files, requests and gate are touched both by
 * the test thread and by the server's dispatcher thread. close frees held answers before it stops
 * the server.
 */
package quasanex.entspannungPUR;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.net.SocketFactory;

import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/**
 * Stands in for the download servers named in the code: an HTTPS server on loopback that serves files
 * to the right credentials; httputils2service gets a client whose DNS and sockets lead there.
 */
public class TestServer implements AutoCloseable {
    final MockWebServer server = new MockWebServer();
    final Map<String, byte[]> files = new HashMap<String, byte[]>();
    final String authorization;
    /**
     * Counts every request that reaches the dispatcher, including those answered 401 or 404, so a
     * test can compare it before and after an action to prove that no request was sent.
     */
    int requests;
    /** Each answer takes a permit: a test drains them to hold downloads in flight and releases them one by one. */
    final java.util.concurrent.Semaphore gate = new java.util.concurrent.Semaphore(Integer.MAX_VALUE / 2);

    public TestServer(String user, String password) throws IOException {
        // Gives the exact header value that is accepted: a request with other credentials, or with
        // no Authorization header, gets 401.
        authorization = Credentials.basic(user, password);
        // The certificate names both hosts because TLS checks it against the host in the URL, not
        // against the loopback address the socket really reaches.
        HeldCertificate cert = new HeldCertificate.Builder().addSubjectAlternativeName("kurse.example")
                .addSubjectAlternativeName("downloads.example").build();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory());
        server.setDispatcher(new Dispatcher() {
            public MockResponse dispatch(RecordedRequest request) {
                // Counted before the permit is taken, so a request held at the gate already shows
                // in requests.
                requests++;
                // The gate starts with Integer.MAX_VALUE / 2 permits, so this blocks only after a
                // test has drained them.
                gate.acquireUninterruptibly();
                byte[] body = files.get(request.getUrl().host() + request.getUrl().encodedPath());
                // Credentials are checked before the file, so a wrong password gives 401 even for
                // a file that is served.
                if (!authorization.equals(request.getHeaders().get("Authorization")))
                    return new MockResponse.Builder().code(401).build();
                if (body == null)
                    return new MockResponse.Builder().code(404).build();
                return new MockResponse.Builder().body(new Buffer().write(body)).build();
            }
        });
        server.start();
        // Needed by the socket factory below, which ignores the port in the URL.
        final int port = server.getPort();
        HandshakeCertificates trust = new HandshakeCertificates.Builder().addTrustedCertificate(cert.certificate()).build();
        // The app's downloads through this static field go to this server from now on.
        httputils2service._hc = new OkHttpClient.Builder()
                .dns(host -> Collections.singletonList(InetAddress.getLoopbackAddress()))
                .socketFactory(new SocketFactory() {
                    public Socket createSocket() {
                        return new Socket() {
                            public void connect(SocketAddress a, int timeout) throws IOException {
                                // The address OkHttp picked is replaced, so https's default port
                                // 443 never matters.
                                super.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), timeout);
                            }
                        };
                    }

                    // OkHttp creates sockets unconnected through createSocket() and connects them
                    // itself; these variants throw so that any other use fails loudly.
                    public Socket createSocket(String h, int p) {
                        throw new UnsupportedOperationException();
                    }

                    public Socket createSocket(String h, int p, InetAddress l, int lp) {
                        throw new UnsupportedOperationException();
                    }

                    public Socket createSocket(InetAddress h, int p) {
                        throw new UnsupportedOperationException();
                    }

                    public Socket createSocket(InetAddress h, int p, InetAddress l, int lp) {
                        throw new UnsupportedOperationException();
                    }
                }).sslSocketFactory(trust.sslSocketFactory(), trust.trustManager()).build();
    }

    /** Serves the bytes at https://host/path. */
    public TestServer serve(String hostAndPath, byte[] body) {
        // A second call with the same key replaces the body; returning this lets serve calls be
        // chained.
        files.put(hostAndPath, body);
        return this;
    }

    public void close() {
        // Lets up to 1000 held dispatcher threads answer, so closing the server does not wait on a
        // drained gate.
        gate.release(1000);
        server.close();
    }
}
