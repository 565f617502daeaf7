package unnamed;

public interface FunctionModifiers extends w70, pz {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
