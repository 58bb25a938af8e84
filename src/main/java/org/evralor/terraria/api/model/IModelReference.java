package org.evralor.terraria.api.model;

import java.util.function.Supplier;

/**
 * A model made on first use, so common code can hold client models without loading them.
 */
public interface IModelReference<M>
{
	M get();

	/**
	 * @param factory supplies the constructor of the model; it is called once, on the first get.
	 */
	static <M> IModelReference<M> create(Supplier<Supplier<M>> factory)
	{
		// Synchronized so concurrent callers get one model; a factory returning null is called
		// again on the next get.
		return new IModelReference<M>()
		{
			private M model;

			@Override
			public synchronized M get()
			{
				if(model == null)
					model = factory.get().get();
				return model;
			}
		};
	}
}
