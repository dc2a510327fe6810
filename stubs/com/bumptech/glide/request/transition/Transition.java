// Stands in for Glide's display transition (not served). No transitions here: targets get null.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
