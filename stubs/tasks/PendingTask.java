// Stand-in for the ads SDK's listenable future: a CompletableFuture with no result.
package tasks;

import java.util.concurrent.CompletableFuture;

public final class PendingTask extends CompletableFuture<Void> {
}
