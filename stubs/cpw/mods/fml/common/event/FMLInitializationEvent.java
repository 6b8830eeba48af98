package cpw.mods.fml.common.event;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: the event of the init phase. */
public class FMLInitializationEvent {
}
