// Stand-in for Minecraft's HumanoidRenderState, holding GeckoLib's data as in the game.
package net.minecraft.client.renderer.entity.state;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.base.GeoRenderState;
import java.util.HashMap;
import java.util.Map;

public class HumanoidRenderState implements GeoRenderState {
    private final Map<DataTicket<?>, Object> data = new HashMap<>();

    @Override
    public <D> void addGeckolibData(DataTicket<D> ticket, D value) { data.put(ticket, value); }

    @Override
    @SuppressWarnings("unchecked")
    public <D> D getGeckolibData(DataTicket<D> ticket) { return (D) data.get(ticket); }
}
