/*
 * Sets up three client-only hooks once at client start. The seat entity gets an empty renderer,
 * the listed dyeable blocks get a tint read from their block state, and the common mod's
 * radioClient callback is pointed at RadioSounds.tick, which plays station sounds on the client.
 */
package com.beldalio.cosyinteriors.client;

import com.beldalio.cosyinteriors.CosyInteriors;
import com.beldalio.cosyinteriors.Dyeable;
import com.beldalio.cosyinteriors.SeatEntity;

import java.util.List;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.core.registries.BuiltInClientRegistries;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.core.Registry;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class CosyInteriorsClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// The seat is never drawn, so its renderer does nothing.
		EntityRendererProvider<SeatEntity> seat = NoopRenderer::new;
		Registry.register(BuiltInClientRegistries.ENTITY_RENDERER, CosyInteriors.id("seat"), seat);

		// Dyeable furniture is tinted by the colour stored in its block state.
		BlockTintSource dyed = new BlockTintSource() {
			@Override
			public int color(BlockState state) {
				// The tint colour comes from the whole state through Dyeable.argb, so every block
				// that uses this source must carry the properties that method reads.
				return Dyeable.argb(state);
			}

			@Override
			public Set<Property<?>> relevantProperties() {
				// COLOR is named as the only property the tint depends on, so the tint needs
				// recomputing only when that value changes.
				return Set.of(Dyeable.COLOR);
			}
		};
		// One tint source is shared by all ten blocks listed here. A new dyeable block must be
		// added to this list to get the tint.
		BlockColorRegistry.register(List.of(dyed),
				CosyInteriors.SOFA, CosyInteriors.ARMCHAIR, CosyInteriors.SWIVEL_CHAIR,
				CosyInteriors.TALL_VASE, CosyInteriors.POTTERY_VASE,
				CosyInteriors.TABLE_LAMP, CosyInteriors.FLOOR_LAMP,
				CosyInteriors.RUG, CosyInteriors.CURTAINS, CosyInteriors.TOWEL_RAIL);

		// Radios play their station through RadioSounds on the client.
		CosyInteriors.radioClient = RadioSounds::tick;
	}
}
