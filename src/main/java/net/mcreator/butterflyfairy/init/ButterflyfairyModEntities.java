/*
 * Declares every entity type in the "butterflyfairy" namespace and wires each one into Forge's
 * start-up sequence. Each type is a RegistryObject fed by register(), which wraps the builder in a
 * supplier, so the EntityType is only built when Forge fires the entity-type registry event, and
 * only once REGISTRY has been registered with the mod event bus. Two mod-bus listeners then use
 * those RegistryObjects. At common setup, init queues each entity class's static init, and at
 * attribute creation, registerAttributes hands each living type its attribute map. Calling get()
 * on any field before registration has run throws, which is why both listeners read the fields
 * only inside events that fire after it.
 */
package net.mcreator.butterflyfairy.init;

import net.mcreator.butterflyfairy.entity.CubicsoundreductorEntity;
import net.mcreator.butterflyfairy.entity.Magicmiss2Entity;
import net.mcreator.butterflyfairy.entity.Magicmiss3Entity;
import net.mcreator.butterflyfairy.entity.Magicmiss4Entity;
import net.mcreator.butterflyfairy.entity.Magicmiss5Entity;
import net.mcreator.butterflyfairy.entity.Magicmiss6Entity;
import net.mcreator.butterflyfairy.entity.MagicmissEntity;
import net.mcreator.butterflyfairy.entity.Magicmissile2Entity;
import net.mcreator.butterflyfairy.entity.MarkerEntity;
import net.mcreator.butterflyfairy.entity.Targeta2Entity;
import net.mcreator.butterflyfairy.entity.TargetaEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ButterflyfairyModEntities {
	/**
	 * Single register for all entity types here; each name given to register() becomes the path of
	 * the id, for example "magicmiss" becomes butterflyfairy:magicmiss.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
			"butterflyfairy");
	/**
	 * The only MISC entry, and it syncs every tick (interval 1) where the others use 3. Its id
	 * "projectile_magicmissile_2" differs from its field name, and it appears in neither init nor
	 * registerAttributes below, only in the renderer class.
	 */
	public static final RegistryObject<EntityType<Magicmissile2Entity>> MAGICMISSILE_2 = register(
			"projectile_magicmissile_2",
			EntityType.Builder.<Magicmissile2Entity>m_20704_(Magicmissile2Entity::new, MobCategory.MISC)
					.setCustomClientFactory(Magicmissile2Entity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * Every MONSTER entry below has this same shape and differs only in class, id and the float
	 * pair passed to m_20699_. That pair is 0.01f here and for magicmiss_4, magicmiss_5 and
	 * magicmiss_6, 0.1f for magicmiss_2 and targeta, 0.2f for targeta_2, and 0.05f for
	 * magicmiss_3, marker and cubicsoundreductor.
	 */
	public static final RegistryObject<EntityType<MagicmissEntity>> MAGICMISS = register("magicmiss",
			EntityType.Builder.<MagicmissEntity>m_20704_(MagicmissEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MagicmissEntity::new).m_20699_(0.01f, 0.01f));
	public static final RegistryObject<EntityType<Magicmiss2Entity>> MAGICMISS_2 = register("magicmiss_2",
			EntityType.Builder.<Magicmiss2Entity>m_20704_(Magicmiss2Entity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(Magicmiss2Entity::new).m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<TargetaEntity>> TARGETA = register("targeta",
			EntityType.Builder.<TargetaEntity>m_20704_(TargetaEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(TargetaEntity::new).m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<Targeta2Entity>> TARGETA_2 = register("targeta_2",
			EntityType.Builder.<Targeta2Entity>m_20704_(Targeta2Entity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(Targeta2Entity::new).m_20699_(0.2f, 0.2f));
	public static final RegistryObject<EntityType<Magicmiss3Entity>> MAGICMISS_3 = register("magicmiss_3",
			EntityType.Builder.<Magicmiss3Entity>m_20704_(Magicmiss3Entity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(Magicmiss3Entity::new).m_20699_(0.05f, 0.05f));
	public static final RegistryObject<EntityType<MarkerEntity>> MARKER = register("marker",
			EntityType.Builder.<MarkerEntity>m_20704_(MarkerEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MarkerEntity::new).m_20699_(0.05f, 0.05f));
	public static final RegistryObject<EntityType<CubicsoundreductorEntity>> CUBICSOUNDREDUCTOR = register(
			"cubicsoundreductor",
			EntityType.Builder.<CubicsoundreductorEntity>m_20704_(CubicsoundreductorEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(CubicsoundreductorEntity::new).m_20699_(0.05f, 0.05f));
	public static final RegistryObject<EntityType<Magicmiss4Entity>> MAGICMISS_4 = register("magicmiss_4",
			EntityType.Builder.<Magicmiss4Entity>m_20704_(Magicmiss4Entity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(Magicmiss4Entity::new).m_20699_(0.01f, 0.01f));
	public static final RegistryObject<EntityType<Magicmiss5Entity>> MAGICMISS_5 = register("magicmiss_5",
			EntityType.Builder.<Magicmiss5Entity>m_20704_(Magicmiss5Entity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(Magicmiss5Entity::new).m_20699_(0.01f, 0.01f));
	/**
	 * Each MONSTER type declared here also has one line in init, one in registerAttributes and one
	 * in ButterflyfairyModEntityRenderers, so a new entry needs all three to match.
	 */
	public static final RegistryObject<EntityType<Magicmiss6Entity>> MAGICMISS_6 = register("magicmiss_6",
			EntityType.Builder.<Magicmiss6Entity>m_20704_(Magicmiss6Entity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(Magicmiss6Entity::new).m_20699_(0.01f, 0.01f));

	/**
	 * The builder is captured by the lambda, so m_20712_ runs with the same string used as the
	 * registry key only when Forge calls the supplier during registration, not when this class
	 * loads.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname,
			EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// FMLCommonSetupEvent listeners can run in parallel across mods; enqueueWork defers these
		// static init calls to the main thread after that phase, in the order listed.
		event.enqueueWork(() -> {
			MagicmissEntity.init();
			Magicmiss2Entity.init();
			TargetaEntity.init();
			Targeta2Entity.init();
			Magicmiss3Entity.init();
			MarkerEntity.init();
			CubicsoundreductorEntity.init();
			Magicmiss4Entity.init();
			Magicmiss5Entity.init();
			Magicmiss6Entity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// event.put only accepts entity types whose class is a living entity, so every type listed
		// here must be one. The RegistryObjects are already filled because this event fires after
		// entity-type registration, and a type missing from this list gets no attribute map from
		// this method.
		event.put(MAGICMISS.get(), MagicmissEntity.createAttributes().m_22265_());
		event.put(MAGICMISS_2.get(), Magicmiss2Entity.createAttributes().m_22265_());
		event.put(TARGETA.get(), TargetaEntity.createAttributes().m_22265_());
		event.put(TARGETA_2.get(), Targeta2Entity.createAttributes().m_22265_());
		event.put(MAGICMISS_3.get(), Magicmiss3Entity.createAttributes().m_22265_());
		event.put(MARKER.get(), MarkerEntity.createAttributes().m_22265_());
		event.put(CUBICSOUNDREDUCTOR.get(), CubicsoundreductorEntity.createAttributes().m_22265_());
		event.put(MAGICMISS_4.get(), Magicmiss4Entity.createAttributes().m_22265_());
		event.put(MAGICMISS_5.get(), Magicmiss5Entity.createAttributes().m_22265_());
		event.put(MAGICMISS_6.get(), Magicmiss6Entity.createAttributes().m_22265_());
	}
}
