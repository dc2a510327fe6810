// Stands in for AgentWeb's URL loading policy (not served), under the obfuscated names the code
// calls: d_2 = how links to other pages may open. Not applied by this stand-in.
package com.just.agentweb;

public final class r_2 {
    private r_2() {
    }

    public enum d_2 { DISALLOW }
}
