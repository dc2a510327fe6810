// Stands in for AgentWeb's URL loading policy (not served): OpenOtherPageWays = how links to other
// pages may open. Not applied by this stand-in.
package com.just.agentweb;

public final class DefaultWebClient {
    private DefaultWebClient() {
    }

    public enum OpenOtherPageWays { DISALLOW }
}
