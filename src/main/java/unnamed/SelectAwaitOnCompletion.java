/*
 * Completion handler for a select clause that awaits a job. When invoked with the completion
 * cause, it calls onCancellation, which claims the select through trySelect. Only if that claim
 * succeeds does it let the job resume the select with block, so a select already won by another
 * clause is not resumed again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectAwaitOnCompletion extends JobCompletionNode {
    public final Function2 block;
    public final SelectState select;

    public SelectAwaitOnCompletion(SupportJob job, SelectState select, Function2 block) {
        super(job);
        this.select = select;
        this.block = block;
    }

    @Override
    public void onCancellation(Throwable cause) {
        if (select.trySelect()) {
            ((SupportJob) job).selectAwaitCompletion(select, block);
        }
    }

    @Override
    public Object invoke(Object obj) {
        onCancellation((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "SelectAwaitOnCompletion[" + select + "]";
    }
}
