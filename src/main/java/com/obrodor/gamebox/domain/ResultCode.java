/*
 * Public fields let Gson and callers read and write each value directly.
 */
package com.obrodor.gamebox.domain;

/** Order answer of the pay endpoints: code "1" = ok, data = pay parameters, msg = message. */
public class ResultCode {
    public String code;
    public String data;
    public String msg;
}
