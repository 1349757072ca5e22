/*
 * Factory that wraps the ReportSource from its provider in a new ReportHolder on every get.
 */
package unnamed;

public final class ReportProvider implements FactoryProvider {
    private final Provider provider;

    public ReportProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        ReportSource source = (ReportSource) provider.get();
        return new ReportHolder(source);
    }
}
