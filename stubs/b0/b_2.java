// Stands in for Glide's display transition (not served), under the obfuscated name the code calls.
// No transitions here: targets get null.
package b0;

public interface b_2<R> {
}
