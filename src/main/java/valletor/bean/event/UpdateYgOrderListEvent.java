/*
 * Carries no data; its type alone is the signal to subscribers.
 */
package valletor.bean.event;

public class UpdateYgOrderListEvent {
}
