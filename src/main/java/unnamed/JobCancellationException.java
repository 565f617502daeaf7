/*
 * Cancellation exception tied to a Job, compared by message, job and cause, and built without
 * capturing a stack trace.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;

public final class JobCancellationException extends CancellationException {
    public final transient Job job;

    public JobCancellationException(String str, Throwable th, Job job) {
        super(str);
        this.job = job;
        // The cause is set only when given; otherwise getCause stays null.
        if (th != null) {
            initCause(th);
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof JobCancellationException) {
            JobCancellationException jobCancellationException = (JobCancellationException) obj;
            if (Intrinsics.areEqual(jobCancellationException.getMessage(), getMessage()) && Intrinsics.areEqual(jobCancellationException.job, this.job) && Intrinsics.areEqual(jobCancellationException.getCause(), getCause())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Throwable
    public Throwable fillInStackTrace() {
        // Records an empty trace instead of the call stack, so each instance is cheap to create.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String message = getMessage();
        // Mixes the same three values that equals compares; e.g. job hash 5, message hash 2 and no
        // cause give (5 + 2*31) * 31 + 0 = 2077.
        int result = (this.job.hashCode() + message.hashCode() * 31) * 31;
        Throwable cause = getCause();
        return result + (cause != null ? cause.hashCode() : 0);
    }

    @Override // java.util.concurrent.CancellationException, java.lang.Throwable
    public String toString() {
        return super.toString() + "; job=" + this.job;
    }
}
