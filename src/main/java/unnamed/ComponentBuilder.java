package unnamed;

import android.content.Context;

final class ComponentBuilder implements AdComponentBuilder {
    private final ParentComponent dependency;
    private Context context;
    private ComponentModule module;

    ComponentBuilder(ParentComponent dependency, ComponentToken unused) {
        this.dependency = dependency;
    }

    @Override
    public final AdComponentBuilder setContext(Context context) {
        // getClass() throws NullPointerException on null, rejecting it early.
        context.getClass();
        this.context = context;
        return this;
    }

    @Override
    public final AdComponentBuilder setModule(ComponentModule module) {
        module.getClass();
        this.module = module;
        return this;
    }

    @Override
    public final AdComponent build() {
        // Both setters must have been called before build, or these checks fail.
        Preconditions.checkRequirement(this.context, Context.class);
        Preconditions.checkRequirement(this.module, ComponentModule.class);
        // The token argument is null.
        return new AdComponentImpl(this.dependency, this.context, this.module, null);
    }
}
