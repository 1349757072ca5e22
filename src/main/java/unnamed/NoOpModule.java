package unnamed;

public final class NoOpModule implements Module {
    /**
     * Stateless module shared through the single instance.
     */
    public static final NoOpModule instance = new NoOpModule();
    private NoOpModule() {}
}
