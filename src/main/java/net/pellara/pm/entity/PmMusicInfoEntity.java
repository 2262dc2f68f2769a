/*
 * Minimal music reference: id, name, cover and an int status.
 */
package net.pellara.pm.entity;

import java.io.Serializable;

public class PmMusicInfoEntity implements Serializable {
    public String id;
    public String name;
    public String cover;
    public int status;
}
