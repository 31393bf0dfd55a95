package com.live.mepl.lib.agora_broadcast.model;

/**
 * The engine's current settings: the client role, the channel it is in (null when none) and the
 * local uid.
 */
public class EngineConfig {
    public int mClientRole;
    public String mChannel;
    public int mUid;
}
