/*
 * Packs many unrelated jobs into one Runnable: the action number picks the job, and target and
 * argument are cast to whatever that job needs, so each construction must pair an action with
 * objects of the matching types or run fails with ClassCastException. The jobs cover
 * serial-executor steps, a socket connect timeout, WorkManager callbacks, relaying a proxy client
 * to an upstream socket, refreshing the main screen for a connection state, and delivering a
 * retrieved font. Actions without a case of their own start a worker.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;

import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.background.greedy.TimeLimiter;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;
import com.ixronor.vpn.R;
import com.ixronor.vpn.ui.activity.MainActivity;

import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run; values 0 to 9 have their own case, and anything else starts a
     * WorkerWrapper.
     */
    public final  int action;

    public final  Object target;

    public final  Object argument;

    public TaskRunnable(Object target, int action, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Shortcut for action 8: run the task, then let the serial executor move on.
     */
    public TaskRunnable(Runnable runnable, SerialExecutor executor) {
        this.action = 8;
        this.target = executor;
        this.argument = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        // Used only as the download pipe's mode when the protocol is 1.
        int start = 1;
        switch (action) {
            case 0: {
                SerialExecutor executor = (SerialExecutor) this.target;
                Runnable runnable = (Runnable) this.argument;
                try {
                    // The finally passes control to the executor's next task even if this one
                    // throws, so one failing task cannot stall the queue.
                    runnable.run();
                } finally {
                    executor.scheduleNext();
                }
                break;
            }
            case 1: {
                PendingConnection client = (PendingConnection) this.target;
                ConnectAttempt attempt = (ConnectAttempt) this.argument;
                // The completed check and the timedOut flag are made under the attempt's monitor,
                // so the timeout acts only on an attempt not yet completed and leaves a flag
                // visible to other holders of that lock.
                synchronized (attempt) {
                    if (!attempt.completed) {
                        attempt.timedOut = true;
                        client.fail(new SocketTimeoutException("The connect timeout expired"));
                    }
                }
                break;
            }
            case 2:
                ConstraintTracker.notifyListeners((List)this.target, (ConstraintTracker)this.argument);
                break;
            case 3:
                ConstraintTrackingWorker.completeFromDelegate((ConstraintTrackingWorker)this.target, (ListenableFuture)this.argument);
                break;
            case 4: {
                ProxyServer server = (ProxyServer) this.target;
                Socket client = (Socket) this.argument;
                Socket upstream = null;
                l1: {
                    try {
                        try {
                            // Protocol 0 connects through UpstreamConnector, 1 through
                            // AltUpstreamConnector given the client socket, and any other value
                            // drops the client.
                            int protocol = server.config.getProtocol();
                            String label;
                            if (protocol == 0) {
                                label = StringDecoder.decode(-4411409770866L);
                                StringDecoder.decode(-4458654411122L);
                                ProxyServer.trace();
                                upstream = new UpstreamConnector(client).connect(server.config);
                            } else {
                                if (protocol != 1) {
                                    StringDecoder.decode(-4849496435058L);
                                    StringDecoder.decode(-6022022506866L);
                                    ProxyServer.closeQuietly(client);
                                    // Leaves the labelled block, skipping the upstream close
                                    // below, since no upstream exists yet, and reaching the final
                                    // client close.
                                    break l1;
                                }
                                label = StringDecoder.decode(-4634748070258L);
                                StringDecoder.decode(-4677697743218L);
                                ProxyServer.trace();
                                AltUpstreamConnector connector = new AltUpstreamConnector(9, false);
                                connector.clientSocket = client;
                                upstream = connector.connect(server.config);
                            }
                            // A null upstream closes only the client; if the server stopped while
                            // connecting, both sockets are closed instead of relayed.
                            if (upstream == null) {
                                StringDecoder.decode(-4939690748274L);
                                StringDecoder.decode(-6022022506866L);
                                ProxyServer.closeQuietly(client);
                            } else if (!server.running) {
                                StringDecoder.decode(-5132964276594L);
                                ProxyServer.trace();
                                ProxyServer.closeQuietly(upstream);
                                ProxyServer.closeQuietly(client);
                            } else {
                                if (upstream.isConnected()) {
                                    // Only a connected upstream is passed to the VPN service's
                                    // protect.
                                    server.vpnService.protect(upstream);
                                    StringDecoder.decode(-5287583099250L);
                                    ProxyServer.trace();
                                }
                                upstream.setKeepAlive(true);
                                StringDecoder.decode(-5390662314354L).concat(label);
                                ProxyServer.trace();
                                StringDecoder.decode(-5485151594866L);
                                StringDecoder.decode(-5549576104306L);
                                // One thread per direction; block until both sides are done
                                PipeThread upload = new PipeThread(client, upstream, true, protocol == 1 ? 1 : 0);
                                // With protocol 1 both pipes get mode 1, because start is 1;
                                // otherwise both get 0.
                                PipeThread download = new PipeThread(upstream, client, false, protocol != 1 ? 0 : start);
                                ProxySession session = new ProxySession(client, upstream, upload, download);
                                // Both the add and the remove lock sessions, so concurrent client
                                // handlers on one server can update the list; the session stays
                                // listed while both pipes run.
                                synchronized (server.sessions) {
                                    server.sessions.add(session);
                                }
                                upload.start();
                                download.start();
                                upload.join();
                                download.join();
                                ArrayList sessions = server.sessions;
                                synchronized (sessions) {
                                    server.sessions.remove(session);
                                }
                            }
                        } catch (Exception e) {
                            // Any Exception thrown above is swallowed here, and control then
                            // continues to the normal socket closes below.
                            StringDecoder.decode(-5644065384818L);
                            e.getMessage();
                            StringDecoder.decode(-6022022506866L);
                            StringDecoder.decode(-5742849632626L);
                            StringDecoder.decode(-5807274142066L);
                        }
                    } catch (Throwable e) {
                        // Anything else, such as an Error, closes both sockets before propagating.
                        ProxyServer.closeQuietly(upstream);
                        ProxyServer.closeQuietly(client);
                        throw e;
                    }
                    // Normal path: upstream is closed here and the client after the labelled
                    // block, so every route ends with the client closed.
                    ProxyServer.closeQuietly(upstream);
                }
                ProxyServer.closeQuietly(client);
                break;
            }
            case 5: {
                MainActivity activity = (MainActivity) this.target;
                String state = (String) this.argument;
                // The status text always follows the state; the rest of the UI depends on whether
                // the state equals the same decoded key that DisconnectAction publishes on
                // disconnect.
                activity.binding.connectStatus.setText(ConnectionStatus.getMessageRes(state));
                state.equals(StringDecoder.decode(-47245118613874L));
                if (state.equals(StringDecoder.decode(-47288068286834L))) {
                    ProfileRepositoryHolder manager = ProfileRepositoryHolder.getInstance();
                    ProfileRepository session;
                    // The repository is read under the holder's lock and then reset outside it.
                    synchronized (manager) {
                        session = (ProfileRepository) manager.repository;
                    }
                    session.reset();
                    activity.binding.starterButtonMain.setText(R.string.button_connect);
                    // The username and password group is shown again on disconnect only while the
                    // ENABLE_SIGNIN preference is false, its default when missing.
                    if (!((SharedPreferences) ((SettingsStore) activity.configBuilder.target).delegate).getBoolean("ENABLE_SIGNIN", false)) {
                        activity.binding.groupUserpass.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any other state counts as active: the button offers disconnect and the
                    // credential group is hidden, again only without ENABLE_SIGNIN.
                    activity.binding.starterButtonMain.setText(R.string.button_disconnect);
                    if (!((SharedPreferences) ((SettingsStore) activity.configBuilder.target).delegate).getBoolean("ENABLE_SIGNIN", false)) {
                        activity.binding.groupUserpass.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 6:
                ((FontCallback)this.target).onFontRetrieved((Typeface)this.argument);
                break;
            case 7:
                TimeLimiter.stopTimedOutWork((TimeLimiter)this.target, (StartStopToken)this.argument);
                break;
            case 8:
                Runnable runnable = (Runnable) this.argument;
                SerialExecutor executor = (SerialExecutor) this.target;

                try {
                    runnable.run();
                    // The break inside try still runs the finally, so scheduleNext always follows
                    // the task, as in case 0.
                    break;
                } finally {
                    executor.scheduleNext();
                }
            case 9:
                WorkForegroundRunnable.requestForegroundInfo((WorkForegroundRunnable)this.target, (SettableFuture)this.argument);
                break;
            default:
                // Every action not listed above lands here.
                WorkerWrapper.startWork((WorkerWrapper)this.target, (ListenableFuture)this.argument);
                break;
        }
    }
}
