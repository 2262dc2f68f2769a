/*
 * Error body shape read by BaseNewEntity.covertMsg, which uses only msg.
 */
package net.pellara.pm.network;

import java.io.Serializable;

public class ResponseExtend implements Serializable {
    public String msg;
}
