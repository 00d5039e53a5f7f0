/*
 * Server code changes the public fields, then calls syncPlayerVariables or syncData, which send a
 * PlayerVariablesSyncMessage or a SavedDataSyncMessage. On the client, the handlers put the
 * received copy into the static fields or into the local player's capability. Login, respawn and
 * dimension-change events push fresh copies of all three scopes. clonePlayer carries player state
 * over to the new player entity. MapVariables is looked up through one fixed level no matter which
 * world is passed, so every dimension reads and writes the same object.
 */
package net.mcreator.butterflyfairy.network;

import java.util.function.Supplier;

import net.mcreator.butterflyfairy.ButterflyfairyMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * The mod's variables: per-player PlayerVariables (a capability, synced to the owning client),
 * per-dimension WorldVariables and server-wide MapVariables (saved data, synced to clients).
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ButterflyfairyModVariables {
	/**
	 * Runs during common setup, so both client and server register the two sync message types with
	 * the same encode, decode and handle methods.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		ButterflyfairyMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		ButterflyfairyMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	/**
	 * Registering PlayerVariables here makes PLAYER_VARIABLES_CAPABILITY usable. Until this event
	 * has fired, lookups through it find nothing.
	 */
	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * Listens on the default game bus, unlike the enclosing class, because login, respawn,
	 * dimension change and clone are game events.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// The sync only runs when m_5776_ on the player's level is false. If the player has no
			// capability, orElse substitutes a fresh PlayerVariables, and that default-valued
			// object is what gets sent.
			if (!event.getEntity().m_9236_().m_5776_())
				(event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			// The respawned player is a new entity, so this sends the values that clonePlayer
			// copied into it from the previous one.
			if (!event.getEntity().m_9236_().m_5776_())
				(event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			// Resends after a dimension change, with the same guard and fallback as the login
			// handler.
			if (!event.getEntity().m_9236_().m_5776_())
				(event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Every player variable survives respawn, whether the player died or came back from the End.
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// orElse stops the copy from failing when either entity lacks the capability. In that
			// case the values come from, or go into, a throwaway default object.
			PlayerVariables original = (event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			PlayerVariables clone = (event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			// Going through writeNBT and readNBT copies field values, so the new entity keeps its
			// own object. Only the keys that writeNBT writes carry over.
			clone.readNBT(original.writeNBT());
		}

		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			// Sends both saved-data scopes to the joining player: type 0 carries MapVariables, and
			// type 1 carries the WorldVariables of the level the player is in.
			if (!event.getEntity().m_9236_().m_5776_()) {
				ButterflyfairyMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(0, MapVariables.get(event.getEntity().m_9236_())));
				ButterflyfairyMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(1, WorldVariables.get(event.getEntity().m_9236_())));
			}
		}

		@SubscribeEvent
		public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
			// Both are resent so that the client's static copies match the new level.
			// WorldVariables differs per level, while MapVariables resolves to the same shared
			// object.
			if (!event.getEntity().m_9236_().m_5776_()) {
				ButterflyfairyMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(0, MapVariables.get(event.getEntity().m_9236_())));
				ButterflyfairyMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(1, WorldVariables.get(event.getEntity().m_9236_())));
			}
		}
	}

	/**
	 * Saved data per level: get returns a separate stored instance for each ServerLevel under
	 * DATA_NAME. Any other accessor gets the single static clientSide copy.
	 */
	public static class WorldVariables extends SavedData {
		/**
		 * The key in the level's data storage. Changing it would leave values already saved under
		 * the old key unread.
		 */
		public static final String DATA_NAME = "butterflyfairy_worldvars";
		public boolean KILL = false;
		public boolean xiaohudiepvp = false;
		public double countdown = 0;
		public double alunchworldcount = 0;

		/**
		 * Factory handed to the data storage to rebuild an instance from stored NBT.
		 */
		public static WorldVariables load(CompoundTag tag) {
			WorldVariables data = new WorldVariables();
			data.read(tag);
			return data;
		}

		/**
		 * Reads the same four keys that m_7176_ writes, so the two methods must stay in step.
		 * SavedDataSyncMessage reuses both to move the data over the network.
		 */
		public void read(CompoundTag nbt) {
			KILL = nbt.m_128471_("KILL");
			xiaohudiepvp = nbt.m_128471_("xiaohudiepvp");
			countdown = nbt.m_128459_("countdown");
			alunchworldcount = nbt.m_128459_("alunchworldcount");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128379_("KILL", KILL);
			nbt.m_128379_("xiaohudiepvp", xiaohudiepvp);
			nbt.m_128347_("countdown", countdown);
			nbt.m_128347_("alunchworldcount", alunchworldcount);
			return nbt;
		}

		/**
		 * Call this after changing a field. It runs m_77762_ on this object, then sends the whole
		 * object to every player in the same dimension, chosen by the level's m_46472_. Nothing is
		 * sent when world is not a Level or when m_5776_ is true.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (world instanceof Level level && !level.m_5776_())
				ButterflyfairyMod.PACKET_HANDLER.send(PacketDistributor.DIMENSION.with(level::m_46472_), new SavedDataSyncMessage(1, this));
		}

		/**
		 * The copy that clients read. SavedDataSyncMessage type 1 replaces it wholesale. It is
		 * also what get returns for any accessor that is not a ServerLevel.
		 */
		static WorldVariables clientSide = new WorldVariables();

		public static WorldVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level) {
				// Loads the stored entry or creates an empty one with the no-arg constructor. A
				// level with no entry therefore starts with false and 0 values.
				return level.m_8895_().m_164861_(e -> WorldVariables.load(e), WorldVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * A single shared object: every lookup on the server goes through one fixed level, and
	 * syncData sends it to all players.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "butterflyfairy_mapvars";
		public boolean BL = false;
		public double bounceforce = 0;
		public double health = 0;

		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		/**
		 * Must use the same keys as m_7176_ below, since the network copy and the saved copy both
		 * rely on them.
		 */
		public void read(CompoundTag nbt) {
			BL = nbt.m_128471_("BL");
			bounceforce = nbt.m_128459_("bounceforce");
			health = nbt.m_128459_("health");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128379_("BL", BL);
			nbt.m_128347_("bounceforce", bounceforce);
			nbt.m_128347_("health", health);
			return nbt;
		}

		/**
		 * Unlike WorldVariables, this sends the packet to every connected player through
		 * PacketDistributor.ALL, because the object is the same in every dimension.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (world instanceof Level && !world.m_5776_())
				ButterflyfairyMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(0, this));
		}

		/**
		 * Holds the last instance looked up on the server or, on the client, the copy received
		 * from SavedDataSyncMessage type 0. It stays a default object until one of these replaces
		 * it.
		 */
		static MapVariables instance = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			// Any ServerLevelAccessor leads to the server and then to the level keyed by
			// Level.f_46428_, so the dimension passed in does not change the result. The lookup
			// also overwrites the static cache.
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				instance = serverLevelAcc.m_6018_().m_7654_().m_129880_(Level.f_46428_).m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			}
			return instance;
		}
	}

	/**
	 * Carries a whole WorldVariables or MapVariables in one packet: an int selecting the kind,
	 * followed by the object's NBT.
	 */
	public static class SavedDataSyncMessage {
		private final int type;
		private final SavedData data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.type = buffer.readInt();
			CompoundTag nbt = buffer.m_130260_();
			// Type 0 decodes as MapVariables and any other value as WorldVariables. For example, a
			// packet with type 1 builds a WorldVariables and fills it from the tag.
			this.data = this.type == 0 ? new MapVariables() : new WorldVariables();
			if (this.data instanceof MapVariables mapVariables)
				mapVariables.read(nbt);
			else if (this.data instanceof WorldVariables worldVariables)
				worldVariables.read(nbt);
		}

		/**
		 * type must match the runtime class of data. The receiver picks the class from type alone,
		 * and the handler casts to it.
		 */
		public SavedDataSyncMessage(int type, SavedData data) {
			this.type = type;
			this.data = data;
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.type);
			// Serialises with the same write method used for saving, so the data on the wire has
			// the same keys as the saved data.
			buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// In Forge a null sender means the packet came from the server. So only a
				// receiving client replaces its static copy, and a copy arriving from a player is
				// ignored.
				if (context.getSender() == null) {
					if (message.type == 0)
						MapVariables.instance = (MapVariables) message.data;
					else
						WorldVariables.clientSide = (WorldVariables) message.data;
				}
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * Resolved through a CapabilityToken. It only works once init(RegisterCapabilitiesEvent) has
	 * registered PlayerVariables.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Non-player entities get no provider, so a lookup on them finds nothing and callers
			// fall back to orElse.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("butterflyfairy", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * Wraps the same playerVariables object, so every capability lookup returns the instance
		 * that the save methods read and write.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Answers only for PLAYER_VARIABLES_CAPABILITY, and the side argument is ignored.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Every field is public and starts at 0 or false. Each field must appear in both writeNBT and
	 * readNBT under the same key, or it is lost on save, clone and sync.
	 */
	public static class PlayerVariables {
		public double attack = 0;
		public double attack0 = 0;
		public double attack2 = 0;
		public double attack3 = 0;
		public double attack5 = 0;
		public double attackcount = 0;
		public double attacktimer = 0;
		public double attacktimer2 = 0;
		public double autolock = 0;
		public double BALST = 0;
		public double blockdestroy = 0;
		public double butterflygolbalcool = 0;
		public double butterflylaunche = 0;
		public double cancelskill = 0;
		public double changeskill2 = 0;
		public double cleandelay = 0;
		public double cnt1 = 0;
		public double cnt2 = 0;
		public double cnt3 = 0;
		public double cnt4 = 0;
		public double cnt5 = 0;
		public double cnt7 = 0;
		public double cnt8 = 0;
		public double cnt9 = 0;
		public double cooldown = 0;
		public double cooldown0 = 0;
		public double cooldown3 = 0;
		public double cooldown4 = 0;
		public boolean decrasedis = false;
		public boolean defense = false;
		public double defensetick = 0;
		public double destoryblock = 0;
		public boolean DOUBLEJUMP = false;
		public double doublejump1 = 0;
		public double doublejumpcd = 0;
		public boolean fakes = false;
		public double flashattack = 0;
		public double flashmove = 0;
		public boolean fly2 = false;
		public double flycontrol = 0;
		public double flyingtick = 0;
		public boolean increasedis = false;
		public double increasedistance = 0;
		public double index = 0;
		public boolean kill = false;
		public double kill1 = 0;
		public double kill2 = 0;
		public double knockbackx = 0;
		public double knockbacky = 0;
		public double knockbackz = 0;
		public boolean linaxuzhanji = false;
		public double looktime = 0;
		public double lookvectorangel = 0;
		public double lookx = 0;
		public double looky = 0;
		public double lookz = 0;
		public double magicattack = 0;
		public double message = 0;
		public double olddot = 0;
		public double ong1 = 0;
		public double output = 0;
		public double pinch = 0;
		public double power = 0;
		public double PROCEDUAL = 0;
		public double punch = 0;
		public double radiusincrease = 0;
		public double randx = 0;
		public double randy = 0;
		public double randz = 0;
		public double running = 0;
		public double shutdown = 0;
		public double skill = 0;
		public double skillactivwe = 0;
		public double startcounter = 0;
		public double startcounter2 = 0;
		public boolean stopattack = false;
		public double stopper2 = 0;
		public double SWIMLEVEL = 0;
		public double swimlevel2 = 0;
		public double sword = 0;
		public double textureprotection = 0;
		public double transform = 0;
		public boolean usemagic = false;
		public double VX = 0;
		public double weapontye = 0;
		public double xiaohudie = 0;
		public boolean xuligongji2 = false;
		public double xuligonji = 0;
		public double yaw = 0;
		public double ysmyawfix = 0;
		public double ysmyawfixz = 0;

		/**
		 * Only a ServerPlayer triggers a send, and only to that player. For any other entity
		 * nothing is sent, so changes made on the client are not passed on.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				ButterflyfairyMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * The returned tag is what the capability saves, what clonePlayer copies and what
		 * PlayerVariablesSyncMessage sends.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("attack", attack);
			nbt.m_128347_("attack0", attack0);
			nbt.m_128347_("attack2", attack2);
			nbt.m_128347_("attack3", attack3);
			nbt.m_128347_("attack5", attack5);
			nbt.m_128347_("attackcount", attackcount);
			nbt.m_128347_("attacktimer", attacktimer);
			nbt.m_128347_("attacktimer2", attacktimer2);
			nbt.m_128347_("autolock", autolock);
			nbt.m_128347_("BALST", BALST);
			nbt.m_128347_("blockdestroy", blockdestroy);
			nbt.m_128347_("butterflygolbalcool", butterflygolbalcool);
			nbt.m_128347_("butterflylaunche", butterflylaunche);
			nbt.m_128347_("cancelskill", cancelskill);
			nbt.m_128347_("changeskill2", changeskill2);
			nbt.m_128347_("cleandelay", cleandelay);
			nbt.m_128347_("cnt1", cnt1);
			nbt.m_128347_("cnt2", cnt2);
			nbt.m_128347_("cnt3", cnt3);
			nbt.m_128347_("cnt4", cnt4);
			nbt.m_128347_("cnt5", cnt5);
			nbt.m_128347_("cnt7", cnt7);
			nbt.m_128347_("cnt8", cnt8);
			nbt.m_128347_("cnt9", cnt9);
			nbt.m_128347_("cooldown", cooldown);
			nbt.m_128347_("cooldown0", cooldown0);
			nbt.m_128347_("cooldown3", cooldown3);
			nbt.m_128347_("cooldown4", cooldown4);
			nbt.m_128379_("decrasedis", decrasedis);
			nbt.m_128379_("defense", defense);
			nbt.m_128347_("defensetick", defensetick);
			nbt.m_128347_("destoryblock", destoryblock);
			nbt.m_128379_("DOUBLEJUMP", DOUBLEJUMP);
			nbt.m_128347_("doublejump1", doublejump1);
			nbt.m_128347_("doublejumpcd", doublejumpcd);
			nbt.m_128379_("fakes", fakes);
			nbt.m_128347_("flashattack", flashattack);
			nbt.m_128347_("flashmove", flashmove);
			nbt.m_128379_("fly2", fly2);
			nbt.m_128347_("flycontrol", flycontrol);
			nbt.m_128347_("flyingtick", flyingtick);
			nbt.m_128379_("increasedis", increasedis);
			nbt.m_128347_("increasedistance", increasedistance);
			nbt.m_128347_("index", index);
			nbt.m_128379_("kill", kill);
			nbt.m_128347_("kill1", kill1);
			nbt.m_128347_("kill2", kill2);
			nbt.m_128347_("knockbackx", knockbackx);
			nbt.m_128347_("knockbacky", knockbacky);
			nbt.m_128347_("knockbackz", knockbackz);
			nbt.m_128379_("linaxuzhanji", linaxuzhanji);
			nbt.m_128347_("looktime", looktime);
			nbt.m_128347_("lookvectorangel", lookvectorangel);
			nbt.m_128347_("lookx", lookx);
			nbt.m_128347_("looky", looky);
			nbt.m_128347_("lookz", lookz);
			nbt.m_128347_("magicattack", magicattack);
			nbt.m_128347_("message", message);
			nbt.m_128347_("olddot", olddot);
			nbt.m_128347_("ong1", ong1);
			nbt.m_128347_("output", output);
			nbt.m_128347_("pinch", pinch);
			nbt.m_128347_("power", power);
			nbt.m_128347_("PROCEDUAL", PROCEDUAL);
			nbt.m_128347_("punch", punch);
			nbt.m_128347_("radiusincrease", radiusincrease);
			nbt.m_128347_("randx", randx);
			nbt.m_128347_("randy", randy);
			nbt.m_128347_("randz", randz);
			nbt.m_128347_("running", running);
			nbt.m_128347_("shutdown", shutdown);
			nbt.m_128347_("skill", skill);
			nbt.m_128347_("skillactivwe", skillactivwe);
			nbt.m_128347_("startcounter", startcounter);
			nbt.m_128347_("startcounter2", startcounter2);
			nbt.m_128379_("stopattack", stopattack);
			nbt.m_128347_("stopper2", stopper2);
			nbt.m_128347_("SWIMLEVEL", SWIMLEVEL);
			nbt.m_128347_("swimlevel2", swimlevel2);
			nbt.m_128347_("sword", sword);
			nbt.m_128347_("textureprotection", textureprotection);
			nbt.m_128347_("transform", transform);
			nbt.m_128379_("usemagic", usemagic);
			nbt.m_128347_("VX", VX);
			nbt.m_128347_("weapontye", weapontye);
			nbt.m_128347_("xiaohudie", xiaohudie);
			nbt.m_128379_("xuligongji2", xuligongji2);
			nbt.m_128347_("xuligonji", xuligonji);
			nbt.m_128347_("yaw", yaw);
			nbt.m_128347_("ysmyawfix", ysmyawfix);
			nbt.m_128347_("ysmyawfixz", ysmyawfixz);
			return nbt;
		}

		public void readNBT(Tag tag) {
			// The cast needs a CompoundTag; any other Tag type throws ClassCastException.
			CompoundTag nbt = (CompoundTag) tag;
			attack = nbt.m_128459_("attack");
			attack0 = nbt.m_128459_("attack0");
			attack2 = nbt.m_128459_("attack2");
			attack3 = nbt.m_128459_("attack3");
			attack5 = nbt.m_128459_("attack5");
			attackcount = nbt.m_128459_("attackcount");
			attacktimer = nbt.m_128459_("attacktimer");
			attacktimer2 = nbt.m_128459_("attacktimer2");
			autolock = nbt.m_128459_("autolock");
			BALST = nbt.m_128459_("BALST");
			blockdestroy = nbt.m_128459_("blockdestroy");
			butterflygolbalcool = nbt.m_128459_("butterflygolbalcool");
			butterflylaunche = nbt.m_128459_("butterflylaunche");
			cancelskill = nbt.m_128459_("cancelskill");
			changeskill2 = nbt.m_128459_("changeskill2");
			cleandelay = nbt.m_128459_("cleandelay");
			cnt1 = nbt.m_128459_("cnt1");
			cnt2 = nbt.m_128459_("cnt2");
			cnt3 = nbt.m_128459_("cnt3");
			cnt4 = nbt.m_128459_("cnt4");
			cnt5 = nbt.m_128459_("cnt5");
			cnt7 = nbt.m_128459_("cnt7");
			cnt8 = nbt.m_128459_("cnt8");
			cnt9 = nbt.m_128459_("cnt9");
			cooldown = nbt.m_128459_("cooldown");
			cooldown0 = nbt.m_128459_("cooldown0");
			cooldown3 = nbt.m_128459_("cooldown3");
			cooldown4 = nbt.m_128459_("cooldown4");
			decrasedis = nbt.m_128471_("decrasedis");
			defense = nbt.m_128471_("defense");
			defensetick = nbt.m_128459_("defensetick");
			destoryblock = nbt.m_128459_("destoryblock");
			DOUBLEJUMP = nbt.m_128471_("DOUBLEJUMP");
			doublejump1 = nbt.m_128459_("doublejump1");
			doublejumpcd = nbt.m_128459_("doublejumpcd");
			fakes = nbt.m_128471_("fakes");
			flashattack = nbt.m_128459_("flashattack");
			flashmove = nbt.m_128459_("flashmove");
			fly2 = nbt.m_128471_("fly2");
			flycontrol = nbt.m_128459_("flycontrol");
			flyingtick = nbt.m_128459_("flyingtick");
			increasedis = nbt.m_128471_("increasedis");
			increasedistance = nbt.m_128459_("increasedistance");
			index = nbt.m_128459_("index");
			kill = nbt.m_128471_("kill");
			kill1 = nbt.m_128459_("kill1");
			kill2 = nbt.m_128459_("kill2");
			knockbackx = nbt.m_128459_("knockbackx");
			knockbacky = nbt.m_128459_("knockbacky");
			knockbackz = nbt.m_128459_("knockbackz");
			linaxuzhanji = nbt.m_128471_("linaxuzhanji");
			looktime = nbt.m_128459_("looktime");
			lookvectorangel = nbt.m_128459_("lookvectorangel");
			lookx = nbt.m_128459_("lookx");
			looky = nbt.m_128459_("looky");
			lookz = nbt.m_128459_("lookz");
			magicattack = nbt.m_128459_("magicattack");
			message = nbt.m_128459_("message");
			olddot = nbt.m_128459_("olddot");
			ong1 = nbt.m_128459_("ong1");
			output = nbt.m_128459_("output");
			pinch = nbt.m_128459_("pinch");
			power = nbt.m_128459_("power");
			PROCEDUAL = nbt.m_128459_("PROCEDUAL");
			punch = nbt.m_128459_("punch");
			radiusincrease = nbt.m_128459_("radiusincrease");
			randx = nbt.m_128459_("randx");
			randy = nbt.m_128459_("randy");
			randz = nbt.m_128459_("randz");
			running = nbt.m_128459_("running");
			shutdown = nbt.m_128459_("shutdown");
			skill = nbt.m_128459_("skill");
			skillactivwe = nbt.m_128459_("skillactivwe");
			startcounter = nbt.m_128459_("startcounter");
			startcounter2 = nbt.m_128459_("startcounter2");
			stopattack = nbt.m_128471_("stopattack");
			stopper2 = nbt.m_128459_("stopper2");
			SWIMLEVEL = nbt.m_128459_("SWIMLEVEL");
			swimlevel2 = nbt.m_128459_("swimlevel2");
			sword = nbt.m_128459_("sword");
			textureprotection = nbt.m_128459_("textureprotection");
			transform = nbt.m_128459_("transform");
			usemagic = nbt.m_128471_("usemagic");
			VX = nbt.m_128459_("VX");
			weapontye = nbt.m_128459_("weapontye");
			xiaohudie = nbt.m_128459_("xiaohudie");
			xuligongji2 = nbt.m_128471_("xuligongji2");
			xuligonji = nbt.m_128459_("xuligonji");
			yaw = nbt.m_128459_("yaw");
			ysmyawfix = nbt.m_128459_("ysmyawfix");
			ysmyawfixz = nbt.m_128459_("ysmyawfixz");
		}
	}

	/**
	 * Sends one player's full PlayerVariables as NBT to that player's client.
	 */
	public static class PlayerVariablesSyncMessage {
		private final CompoundTag data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = buffer.m_130260_();
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			// Takes a snapshot of the fields when the message is built. Changes made later need a
			// new message.
			this.data = (CompoundTag) data.writeNBT();
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_(message.data);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Applied only on the receiving client. readNBT updates, in place, the capability
				// object of the player held by Minecraft.m_91087_().f_91074_.
				if (context.getSender() == null)
					(Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).readNBT(message.data);
			});
			context.setPacketHandled(true);
		}
	}
}
