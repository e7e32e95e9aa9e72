/*
 * Wraps one RequestDepositsBean, fixed at construction. The final field means the reference cannot
 * be swapped once the event exists.
 */
package com.bridenia.event;

import com.bridenia.bean.RequestDepositsBean;

public class CollectionEvent {
    private final RequestDepositsBean requestDepositsBean;

    public CollectionEvent(RequestDepositsBean requestDepositsBean) { this.requestDepositsBean = requestDepositsBean; }

    public RequestDepositsBean getRequestDepositsBean() { return requestDepositsBean; }
}
