/*
 * DNS resolver that keeps the system default lookup unchanged and only holds a reference to its
 * HttpRequester.
 */
package com.qihoo.jiagu.http;

import org.apache.http.impl.conn.SystemDefaultDnsResolver;

class HostResolver extends SystemDefaultDnsResolver {
    final HttpRequester requester;

    HostResolver(HttpRequester requester) {
        this.requester = requester;
    }
}
