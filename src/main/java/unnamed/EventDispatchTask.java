package unnamed;

import com.ixronor.vpn.service.vpn.OpenVPNService;

/** Hands one engine event to the service, in report order, on its executor: state, text and error flag. */
public final class EventDispatchTask implements Runnable {
    public final OpenVPNService service;
    public final EventState state;
    public final int kind;

    public EventDispatchTask(OpenVPNService service, EventState state, int kind) {
        this.service = service;
        this.state = state;
        this.kind = kind;
        service.reported.add(() -> service.showState(state.name, service.localizedString(state.resId), state.flags));
    }

    @Override
    public void run() {
        service.postReported();
    }
}
