/*
 * Retrofit declaration of the server-list fetch; the body comes back as one raw string.
 */
package com.lanlatix.cakevpn.interfaces;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface ApiInterface {

    /**
     * The VPN Gate style server list: two header lines, then one CSV line per server.
     */
    @GET("api/iphone/")
    Observable<String> getServer();
}
