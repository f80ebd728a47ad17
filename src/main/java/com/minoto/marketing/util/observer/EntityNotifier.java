/*
 * A lazily built single Observable that sends a changed entity to every registered Observer.
 */
package com.minoto.marketing.util.observer;

import com.minoto.marketing.bean.dao.ObserverEntity;

import java.util.Observable;

/**
 * 单例的实体变更通知者
 */
public class EntityNotifier extends Observable {
    private EntityNotifier(){}
	public static EntityNotifier instance;
	public static EntityNotifier getInstance(){
		if(instance == null){
			instance = new EntityNotifier();
		}
		return instance;
	}

	public void notifyEntityChanged(ObserverEntity entity){
		// Observable only notifies while its changed flag is set, so this call must come first;
		// notifyObservers clears the flag again.
		setChanged();
		notifyObservers(entity);
	}
}
