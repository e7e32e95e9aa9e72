package valletor.bean.event;

/**
 * Posted after the collect state of a goods changed: 1 collected, 2 not.
 */
public class CollectSatausEvent {
    private int status;

    public CollectSatausEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
